// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.entity.particle.initializer;

/** Red, green and blue, each from a minimum to a maximum. */
public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
	private final float[] colors;

	public ColorParticleInitializer(float pMinRed, float pMaxRed, float pMinGreen, float pMaxGreen, float pMinBlue, float pMaxBlue) {
		colors = new float[] { pMinRed, pMaxRed, pMinGreen, pMaxGreen, pMinBlue, pMaxBlue };
	}
}
