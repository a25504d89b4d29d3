// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.entity;

/** What a scene can hold. */
public class Entity {
}
