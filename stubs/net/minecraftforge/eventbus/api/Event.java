// Stands in for Forge's base class of events.
package net.minecraftforge.eventbus.api;

public class Event {
}
