// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.entity.particle.modifier;

/** Scale from fromScale to toScale between fromTime and toTime of a particle's life. */
public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	private final float[] values;

	public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale) {
		values = new float[] { pFromTime, pToTime, pFromScale, pToScale };
	}
}
