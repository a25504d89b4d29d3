// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Keeps where its particles would be emitted and whether spawning is on; none are simulated or drawn. */
public class SpriteParticleSystem extends Entity {
	private final PointParticleEmitter particleEmitter;
	private boolean particlesSpawnEnabled = true;

	public SpriteParticleSystem(PointParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		particleEmitter = pParticleEmitter;
	}

	public PointParticleEmitter getParticleEmitter() {
		return particleEmitter;
	}

	/**
	 * Ignores the initializer in this stub, unlike AndEngine, which keeps it and applies it to
	 * each spawned particle.
	 */
	public void addParticleInitializer(IParticleInitializer<Sprite> pParticleInitializer) {
	}

	public void addParticleModifier(IParticleModifier<Sprite> pParticleModifier) {
	}

	public boolean isParticlesSpawnEnabled() {
		return particlesSpawnEnabled;
	}

	public void setParticlesSpawnEnabled(boolean pParticlesSpawnEnabled) {
		particlesSpawnEnabled = pParticlesSpawnEnabled;
	}
}
