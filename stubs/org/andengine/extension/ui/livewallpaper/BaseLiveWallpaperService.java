// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.extension.ui.livewallpaper;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Builds the game when the host creates the service; while its wallpaper is visible, feeds the
 * seconds that pass on the main looper's clock to the scene about 60 times a second.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	private static final long FRAME_MILLIS = 16;

	private final TextureManager textureManager = new TextureManager();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Scene scene;
	private long lastFrameMillis;
	private final Runnable frame = new Runnable() {
		public void run() {
			final long now = SystemClock.uptimeMillis();
			scene.onUpdate((now - lastFrameMillis) / 1000f);
			lastFrameMillis = now;
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// The options are dropped, unlike AndEngine, which builds its engine and camera from them.
		onCreateEngineOptions();
		try {
			// These callbacks do nothing, and each step runs as soon as the last one returns,
			// unlike AndEngine, which waits for each callback before it starts the next step.
			onCreateResources(() -> { });
			onCreateScene(pScene -> scene = pScene);
			onPopulateScene(scene, () -> { });
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Engine onCreateEngine() {
		return new Engine() {
			@Override
			public void onVisibilityChanged(boolean pVisible) {
				if (pVisible)
					onResume();
				else
					onPause();
			}

			@Override
			public Bundle onCommand(String pAction, int pX, int pY, int pZ, Bundle pExtras, boolean pResultRequested) {
				if (WallpaperManager.COMMAND_TAP.equals(pAction))
					onTap(pX, pY);
				return null;
			}
		};
	}

	public void onResume() {
		handler.removeCallbacks(frame);
		lastFrameMillis = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	public void onPause() {
		handler.removeCallbacks(frame);
	}

	protected void onTap(int pX, int pY) {
	}

	public Scene getScene() {
		return scene;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}
}
