// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.opengl.texture.region;

/** The size of the asset image it was made from. */
public class TextureRegion {
	private final String assetPath;
	private final float width;
	private final float height;

	public TextureRegion(String pAssetPath, float pWidth, float pHeight) {
		assetPath = pAssetPath;
		width = pWidth;
		height = pHeight;
	}

	public String getAssetPath() {
		return assetPath;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
