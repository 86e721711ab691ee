package app.launcher;

import android.content.SharedPreferences;

/**
 * The large-screen layout settings, kept current while registered as a preference listener: the
 * two-column layout and two columns of home widgets on large screens.
 */
public final class SurveyStepEight implements SharedPreferences.OnSharedPreferenceChangeListener {
    public boolean use2cLayoutOnLargeScreen = true;
    public boolean homeWidgetTwoColumnsOnLargeScreen = true;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if ("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN".equals(key)) {
            use2cLayoutOnLargeScreen = preferences.getBoolean(key, true);
        } else if ("dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN".equals(key)) {
            homeWidgetTwoColumnsOnLargeScreen = preferences.getBoolean(key, true);
        }
    }
}
