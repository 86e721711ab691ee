package app.launcher;

import app.launcher.aWjinDjIWYTFyTQ8d;
import app.launcher.bFcLjAnCc8lkRo4djtk7XKjaZHh;

/**
 * Handles callbacks for several settings entries; kind picks the entry, and any value outside 0 to
 * 7 falls to the weather refresh.
 */
public final class SettingsAction2 implements aWjinDjIWYTFyTQ8d {
    public final int kind;
    public final SurveyStepTwentyOne context;

    public SettingsAction2(SurveyStepTwentyOne surveyStepTwentyOne, int i) {
        this.kind = i;
        this.context = surveyStepTwentyOne;
    }

    @Override
    public final Object HmMmWQPQRbggya2QFsx92EWZ22(Object obj, Object obj2, Object obj3) {
        Boolean value = (Boolean) obj3;
        boolean booleanValue;
        switch (this.kind) {
            case 0:
                // Forces the null check; the new value itself is ignored in this branch.
                value.getClass();
                SurveyStepTwentyOne surveyStepTwentyOne = this.context;
                // Reads the stored flag rather than the incoming value, defaulting to false when
                // the key is absent.
                boolean z = surveyStepTwentyOne.preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
                PreferenceScreenKt.setChecked(surveyStepTwentyOne.batteryEntry, new LauncherPrefsBuilder(surveyStepTwentyOne, z));
                return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
            case 1:
                booleanValue = value.booleanValue();
                PreferenceScreenKt.saveBoolean(this.context.preferences, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", booleanValue);
                return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
            case 2:
                booleanValue = value.booleanValue();
                PreferenceScreenKt.saveBoolean(this.context.preferences, "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", booleanValue);
                return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
            case 3:
                booleanValue = value.booleanValue();
                PreferenceScreenKt.saveBoolean(this.context.preferences, "dralalio.launcher.key.SHOW_CALENDAR", booleanValue);
                return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
            case 4:
                // Unboxed only so a null value fails; the refresh does not depend on it.
                value.booleanValue();
                this.context.refresher.refresh();
                return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
            case 5:
                value.booleanValue();
                this.context.applySettings();
                return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
            case 6:
                booleanValue = value.booleanValue();
                PreferenceScreenKt.saveBoolean(this.context.preferences, "dralalio.launcher.key.SHOW_CALENDAR", booleanValue);
                return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
            case 7:
                value.booleanValue();
                this.context.locationResolver.resolve();
                return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
            default:
                value.booleanValue();
                ((WeatherLocationRepository) this.context.weatherRepository).requestRefresh();
                return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
        }
    }
}
