// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
