// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A region placed at x, y with its size, turned by rotation degrees about its rotation centre. */
public class Sprite extends Entity {
	private final float x;
	private final float y;
	private final TextureRegion textureRegion;
	private float rotation;
	/**
	 * Starts at 0, 0 in this stub, unlike AndEngine, which starts the rotation centre at the
	 * middle of the sprite.
	 */
	private float rotationCenterX;
	private float rotationCenterY;

	public Sprite(float pX, float pY, TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		x = pX;
		y = pY;
		textureRegion = pTextureRegion;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return textureRegion.getWidth();
	}

	public float getHeight() {
		return textureRegion.getHeight();
	}

	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float pRotation) {
		rotation = pRotation;
	}

	public float getRotationCenterX() {
		return rotationCenterX;
	}

	public float getRotationCenterY() {
		return rotationCenterY;
	}

	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
		rotationCenterX = pRotationCenterX;
		rotationCenterY = pRotationCenterY;
	}
}
