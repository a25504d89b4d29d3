// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.entity.particle.initializer;

public class BlendFunctionParticleInitializer<T> implements IParticleInitializer<T> {
	private final int blendFunctionSource;
	private final int blendFunctionDestination;

	public BlendFunctionParticleInitializer(int pBlendFunctionSource, int pBlendFunctionDestination) {
		blendFunctionSource = pBlendFunctionSource;
		blendFunctionDestination = pBlendFunctionDestination;
	}
}
