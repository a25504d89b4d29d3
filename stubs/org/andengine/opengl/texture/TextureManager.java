// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.opengl.texture;

/** Nothing to manage: the stand-in uploads no textures. */
public class TextureManager {
}
