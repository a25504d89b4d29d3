// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.opengl.vbo;

/** Nothing to manage: the stand-in builds no vertex buffers. */
public class VertexBufferObjectManager {
}
