/*
 * Robolectric tests that start WallpaperActivity the way the host does, with setupService and then
 * onCreateEngine, and check the scene it builds. The checks cover a centred background under the
 * castle that turns only while visible, and a particle burst per tap that stops spawning and is
 * then removed. They also check that preference changes apply to the live scene. Time moves only
 * when a test idles the main looper, which runs the frame loop of the base service.
 */
package com.talrora.medievalcastle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {
	/** One timer tick at the default speed of 5: 5 / 5 * 1/16 degree. */
	private static final float TICK_DEGREES = 0.0625f;

	private WallpaperActivity service;
	private WallpaperService.Engine engine;
	private Scene scene;

	@Before
	public void startAsTheHostDoes() {
		service = Robolectric.setupService(WallpaperActivity.class);
		engine = service.onCreateEngine();
		scene = service.getScene();
	}

	private static void run(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	private Sprite background() {
		return (Sprite) scene.getChildByIndex(0);
	}

	@Test
	public void startShowsTheCentredBackgroundUnderTheCastle() {
		assertEquals(2, scene.getChildCount());
		Sprite background = background();
		assertEquals("gfx/nebulaaqua.jpg", background.getTextureRegion().getAssetPath());
		// The 2048-square background is centred on the 990 by 1760 camera: x is (990 - 2048) / 2 =
		// -529 and y is (1760 - 2048) / 2 = -144, and it turns about its middle, 1024, 1024.
		assertEquals((990 - 2048) / 2f, background.getX(), 0);
		assertEquals((1760 - 2048) / 2f, background.getY(), 0);
		assertEquals(1024, background.getRotationCenterX(), 0);
		assertEquals(1024, background.getRotationCenterY(), 0);
		Sprite foreground = (Sprite) scene.getChildByIndex(1);
		assertEquals("gfx/castle.png", foreground.getTextureRegion().getAssetPath());
		assertEquals(0, foreground.getX(), 0);
		assertEquals(0, foreground.getY(), 0);
	}

	@Test
	public void backgroundTurnsOnlyWhileVisible() {
		engine.onVisibilityChanged(true);
		run(1000);
		// One visible second gives about 40 timer ticks; the tolerance of one tick covers frames
		// that fall either side of the boundary.
		assertEquals(40 * TICK_DEGREES, background().getRotation(), TICK_DEGREES);
		engine.onVisibilityChanged(false);
		// Hiding stops the frame callbacks, so the angle taken here must not move during the next
		// second.
		float hidden = background().getRotation();
		run(1000);
		assertEquals(hidden, background().getRotation(), 0);
		engine.onVisibilityChanged(true);
		run(1000);
		// Turning resumes from the stored angle, so two visible seconds give about 80 ticks in
		// all.
		assertEquals(80 * TICK_DEGREES, background().getRotation(), TICK_DEGREES);
	}

	@Test
	public void tapBurstsAtTheTouchedPointAndExpires() {
		engine.onVisibilityChanged(true);
		Display display = ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		engine.onCommand(WallpaperManager.COMMAND_TAP, 100, 200, 0, null, false);
		assertEquals(3, scene.getChildCount());
		SpriteParticleSystem burst = (SpriteParticleSystem) scene.getChildByIndex(2);
		PointParticleEmitter emitter = burst.getParticleEmitter();
		// The tap is scaled from display pixels to the 990 by 1760 camera and then moved 32 up and
		// left; a tap at x 100 on a display 990 wide would give 68.
		assertEquals(100 * 990f / display.getWidth() - 32, emitter.getCenterX(), 0.01f);
		assertEquals(200 * 1760f / display.getHeight() - 32, emitter.getCenterY(), 0.01f);
		assertTrue(burst.isParticlesSpawnEnabled());
		// After 600 ms spawning is off, but the burst stays attached as the third child.
		run(600);
		assertFalse(burst.isParticlesSpawnEnabled());
		assertEquals(3, scene.getChildCount());
		// By 2.6 s in all the burst has been detached, leaving only the two sprites.
		run(2000);
		assertEquals(2, scene.getChildCount());
	}

	@Test
	public void changedSettingsApplyAtOnceKeepingTheAngle() {
		engine.onVisibilityChanged(true);
		run(1000);
		float angle = background().getRotation();
		// All three keys go in one commit, so a single change event must swap the texture without
		// resetting the angle.
		service.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString("planetcolors", "nebulaviolet.jpg").putInt("rotation", 10).putBoolean("reverse", true).commit();
		assertEquals("gfx/nebulaviolet.jpg", background().getTextureRegion().getAssetPath());
		assertEquals(angle, background().getRotation(), 0);
		assertEquals("gfx/castle.png", ((Sprite) scene.getChildByIndex(1)).getTextureRegion().getAssetPath());
		run(1000);
		// Speed 10, reversed, turns 10 / 5 * 1/16 = 1/8 degree per tick backwards; 40 ticks give 5
		// degrees, or 80 default ticks, with two default ticks of tolerance.
		assertEquals(angle - 80 * TICK_DEGREES, background().getRotation(), 2 * TICK_DEGREES);
	}
}
