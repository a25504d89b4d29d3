// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.entity.particle.initializer;

/** Nothing reads it: the stand-in simulates no particles. */
public class BlendFunctionParticleInitializer<T> implements IParticleInitializer<T> {
	public BlendFunctionParticleInitializer(int pBlendFunctionSource, int pBlendFunctionDestination) {
	}
}
