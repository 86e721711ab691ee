package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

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

    /** Whether the home screen is laid out in two columns: on a large screen, while that layout is on. */
    public boolean isTwoColumnAllowed(Context context) {
        return use2cLayoutOnLargeScreen && context.getResources().getBoolean(R.bool.is_tablet);
    }
}
