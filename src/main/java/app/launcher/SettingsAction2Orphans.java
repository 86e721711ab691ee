package app.launcher;

import app.launcher.aWjinDjIWYTFyTQ8d;
import app.launcher.bFcLjAnCc8lkRo4djtk7XKjaZHh;

/**
 * The kinds of the shrinker-merged SettingsAction2 that no live caller constructs (its callers build
 * kinds 0 and 8); kind picks the settings entry.
 */
public final class SettingsAction2Orphans implements aWjinDjIWYTFyTQ8d {
    public final int kind;
    public final SurveyStepTwentyOne context;

    public SettingsAction2Orphans(SurveyStepTwentyOne surveyStepTwentyOne, int i) {
        this.kind = i;
        this.context = surveyStepTwentyOne;
    }

    @Override
    public final Object HmMmWQPQRbggya2QFsx92EWZ22(Object obj, Object obj2, Object obj3) {
        Boolean value = (Boolean) obj3;
        boolean booleanValue;
        switch (this.kind) {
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
        }
        throw new IllegalArgumentException("no settings entry of kind " + this.kind);
    }
}
