/*
 * Robolectric tests that open the settings screen and check that its slider rows show and keep
 * values in the preferences file named by WallpaperActivity.SHARED_PREFS_NAME, and that list and
 * checkbox changes reach a wallpaper that is already running. The rows made by row() are
 * SeekBarPreferences whose summary, as these tests use it, gives the maximum and optionally an
 * interval after a bar. That lets rounding, fallback and clamping be checked against the int
 * stored under the key "test". Each test opens its own activity through open(), so every read goes
 * through a freshly bound list.
 */
package com.talrora.medievalcastle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private static SettingsActivity open() {
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
		// Runs what is queued on the main looper, so the list has its rows before a test counts or
		// reads them.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	private static SharedPreferences settings(Context context) {
		return context.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** The view of a SeekBarPreference with the given summary, added to the screen as the XML adds one. */
	private static View row(SettingsActivity activity, String summary) {
		SeekBarPreference preference = new SeekBarPreference(activity);
		preference.setKey("test");
		preference.setSummary(summary);
		activity.getPreferenceScreen().addPreference(preference);
		// Binds a new view for the preference outside the list, so the test can reach its seek bar
		// without depending on the list's layout or scrolling.
		return preference.getView(null, activity.getListView());
	}

	@Test
	public void openShowsTheThreeRowsWithTheRotationSlider() {
		ListView list = open().getListView();
		assertEquals(3, list.getChildCount());
		// The rotation slider is the second of the three rows.
		View rotation = list.getChildAt(1);
		assertEquals("Rotation speed", ((TextView) rotation.findViewById(R.id.title)).getText().toString());
		SeekBar bar = rotation.findViewById(R.id.seekBar);
		assertEquals(10, bar.getMax());
		assertEquals(5, bar.getProgress());
		assertEquals("5", ((TextView) rotation.findViewById(R.id.seekText)).getText().toString());
	}

	@Test
	public void movingTheSliderSavesTheValueForTheNextOpening() {
		SettingsActivity activity = open();
		View rotation = activity.getListView().getChildAt(1);
		((SeekBar) rotation.findViewById(R.id.seekBar)).setProgress(7);
		assertEquals(7, settings(activity).getInt("rotation", -1));
		assertEquals("7", ((TextView) rotation.findViewById(R.id.seekText)).getText().toString());
		// A second activity reads the stored 7 back, which shows the value outlives the screen
		// that wrote it.
		SeekBar reopened = open().getListView().getChildAt(1).findViewById(R.id.seekBar);
		assertEquals(7, reopened.getProgress());
	}

	@Test
	public void backgroundAndReverseReachARunningWallpaper() {
		// The service is set up before any preference changes, so it is already running when they
		// are written.
		WallpaperActivity wallpaper = Robolectric.setupService(WallpaperActivity.class);
		SettingsActivity activity = open();
		((ListPreference) activity.findPreference("planetcolors")).setValue("nebulaviolet.jpg");
		((CheckBoxPreference) activity.findPreference("reverse")).setChecked(true);
		assertEquals("nebulaviolet.jpg", settings(activity).getString("planetcolors", null));
		assertTrue(settings(activity).getBoolean("reverse", false));
		Sprite background = (Sprite) wallpaper.getScene().getChildByIndex(0);
		assertEquals("gfx/nebulaviolet.jpg", background.getTextureRegion().getAssetPath());
		wallpaper.onCreateEngine().onVisibilityChanged(true);
		// One second at the default speed of 5, reversed, is about 40 ticks of 1/16 degree
		// backwards, or -2.5; the tolerance allows about one tick.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(-2.5f, ((Sprite) wallpaper.getScene().getChildByIndex(0)).getRotation(), 0.07f);
	}

	@Test
	public void sliderRoundsToTheIntervalOfItsSummary() {
		SettingsActivity activity = open();
		SeekBar bar = row(activity, "10|4").findViewById(R.id.seekBar);
		// With interval 4, 6 is 1.5 intervals and rounds up to 8, while 5 is 1.25 intervals and
		// rounds down to 4.
		bar.setProgress(6);
		assertEquals(8, settings(activity).getInt("test", -1));
		bar.setProgress(5);
		assertEquals(4, settings(activity).getInt("test", -1));
		// The bar itself moves to the rounded value, not only the stored one.
		assertEquals(4, bar.getProgress());
		// The top of a bar whose maximum is no multiple of the interval stays at the maximum.
		bar.setProgress(10);
		assertEquals(10, settings(activity).getInt("test", -1));
	}

	@Test
	public void summaryParsingFallsBackAndClamps() {
		SettingsActivity activity = open();
		// Unparseable: maximum 10 and interval 1 stay.
		SeekBar bar = row(activity, "many|few").findViewById(R.id.seekBar);
		assertEquals(10, bar.getMax());
		bar.setProgress(3);
		assertEquals(3, settings(activity).getInt("test", -1));
		// A maximum below 1 becomes 1.
		assertEquals(1, ((SeekBar) row(activity, "0").findViewById(R.id.seekBar)).getMax());
		// An interval above the maximum becomes the maximum: 2 rounds up to 4.
		bar = row(activity, "4|9").findViewById(R.id.seekBar);
		bar.setProgress(2);
		assertEquals(4, settings(activity).getInt("test", -1));
	}

	@Test
	public void storedValueIsShownWithinTheMaximum() {
		SettingsActivity activity = open();
		// The value is committed before the row exists, so binding reads 15 and shows it capped at
		// the maximum of 10.
		settings(activity).edit().putInt("test", 15).commit();
		View row = row(activity, "10|1");
		assertEquals(10, ((SeekBar) row.findViewById(R.id.seekBar)).getProgress());
		assertEquals("10", ((TextView) row.findViewById(R.id.seekText)).getText().toString());
	}
}
