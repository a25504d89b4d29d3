// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.entity.particle.initializer;

/** Nothing reads it: the stand-in simulates no particles. */
public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
	public ColorParticleInitializer(float pMinRed, float pMaxRed, float pMinGreen, float pMaxGreen, float pMinBlue, float pMaxBlue) {
	}
}
