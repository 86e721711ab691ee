package app.launcher;

import android.content.SharedPreferences;

/**
 * The icon size (percentage, ICON_SIZE_PERCENTAGE) and shape (ICON_SHAPE) items built outside the
 * app grid are drawn with, kept current from the preferences.
 */
public final class IconConfig implements SharedPreferences.OnSharedPreferenceChangeListener {
    public int iconSize;
    public int iconShape;

    public IconConfig(SharedPreferences preferences) {
        onSharedPreferenceChanged(preferences, null);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        iconSize = preferences.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100);
        iconShape = preferences.getInt("dralalio.launcher.key.ICON_SHAPE", 3);
    }
}
