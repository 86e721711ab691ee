package app.launcher;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Kind 6: the "Fixed location" sheet's load action (DialogLambda 18), given the sheet. When the
 * sheet closes with okay (whose button saves the picked place as a fixed location), the weather is
 * turned on. Holds the home activity only weakly, so the open sheet doesn't keep it alive.
 */
public final class LocationUpdateTask implements Function1 {
    public final WeatherLocationRepository settings;
    public final WeakReference reference;
    public final int kind;

    public LocationUpdateTask(WeatherLocationRepository settings, WeakReference reference, Continuation completion, int kind) {
        this.settings = settings;
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object sheet) {
        DialogBuilder builder = (DialogBuilder) sheet;
        builder.result.invokeOnCompletion(cause -> {
            if (cause == null && builder.result.getCompleted() == ConfirmResult.POSITIVE) {
                this.settings.getPreferences().edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).apply();
                ((OnboardingManager) this.settings.getForecastCache()).setFlag(true, 1024L);
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
