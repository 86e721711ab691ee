package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Handles callbacks for several settings entries; kind picks the entry, and any value other than 0
 * falls to the weather refresh. The kinds no live caller constructs (1 to 7) stand in
 * SettingsAction2Orphans.
 */
public final class SettingsAction2 implements Function3 {
    public final int kind;
    public final SurveyStepTwentyOne context;

    public SettingsAction2(SurveyStepTwentyOne surveyStepTwentyOne, int i) {
        this.kind = i;
        this.context = surveyStepTwentyOne;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Boolean value = (Boolean) obj3;
        switch (this.kind) {
            case 0:
                // Forces the null check; the new value itself is ignored in this branch.
                value.getClass();
                SurveyStepTwentyOne surveyStepTwentyOne = this.context;
                // Reads the stored flag rather than the incoming value, defaulting to false when
                // the key is absent.
                boolean z = surveyStepTwentyOne.preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
                surveyStepTwentyOne.scope.post(new LauncherPrefsBuilder(surveyStepTwentyOne, z));
                return Unit.INSTANCE;
            default:
                value.booleanValue();
                ((WeatherLocationRepository) this.context.weatherRepository).requestRefresh();
                return Unit.INSTANCE;
        }
    }
}
