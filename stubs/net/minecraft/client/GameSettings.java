// Stands in for the game's settings: the fields the mod's sliders read and write.
package net.minecraft.client;

public class GameSettings {
    public double field_74334_X;
    public int field_151442_I;
    public double field_208033_V;
    public int field_151451_c;
    public double field_74341_c;
    public float field_238329_c_;
    public double field_74333_Y;
    public int field_74350_i;
    public double field_96694_H;
    public double field_96693_G;
    public double field_74357_r;
    public double field_96691_E;
    public double field_96692_F;
    public double field_238331_l_;
}
