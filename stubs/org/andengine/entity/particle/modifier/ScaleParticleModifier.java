// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.entity.particle.modifier;

/** Nothing reads it: the stand-in simulates no particles. */
public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale) {
	}
}
