// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.entity.particle.modifier;

/** Alpha from fromAlpha to toAlpha between fromTime and toTime of a particle's life. */
public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	private final float[] values;

	public AlphaParticleModifier(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha) {
		values = new float[] { pFromTime, pToTime, pFromAlpha, pToAlpha };
	}
}
