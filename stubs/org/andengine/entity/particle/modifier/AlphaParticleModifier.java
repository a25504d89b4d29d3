// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.entity.particle.modifier;

/** Nothing reads it: the stand-in simulates no particles. */
public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	public AlphaParticleModifier(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha) {
	}
}
