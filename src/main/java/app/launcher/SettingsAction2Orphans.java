package app.launcher;

import app.launcher.aWjinDjIWYTFyTQ8d;
import app.launcher.bFcLjAnCc8lkRo4djtk7XKjaZHh;

/**
 * The kinds of the shrinker-merged SettingsAction2 that no live caller constructs (its callers built
 * kinds 0 and 8); kind picks the settings entry. Kinds 1 to 4 and 6 moved back to SettingsAction2
 * when SettingsPageBuilder's switches were joined to it; 5 and 7, which it builds too, wait here
 * for the members they call (applySettings, locationResolver).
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
            case 5:
                value.booleanValue();
                this.context.applySettings();
                return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
            case 7:
                value.booleanValue();
                this.context.locationResolver.resolve();
                return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
        }
        throw new IllegalArgumentException("no settings entry of kind " + this.kind);
    }
}
