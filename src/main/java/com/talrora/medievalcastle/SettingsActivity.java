package com.talrora.medievalcastle;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen; it writes to the file that WallpaperActivity listens on.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(WallpaperActivity.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settingslist);
	}
}
