// Stands in for the DalriDex Library's simplex noise, handing on to JNoise's simplex generator.
package com.dalridex.imakemodslib.math;

import de.articdive.jnoise.generators.noisegen.opensimplex.FastSimplexNoiseGenerator;

public class SimplexNoise {
    private static final FastSimplexNoiseGenerator GENERATOR = FastSimplexNoiseGenerator.newBuilder().build();

    public static float noise(float x, float y) {
        return (float) GENERATOR.evaluateNoise(x, y);
    }
}
