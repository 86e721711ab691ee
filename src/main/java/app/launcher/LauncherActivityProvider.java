package app.launcher;

/**
 * The pro status as the home-screen features read it: the features behind pro (weather, battery
 * and calendar events on the clock) run only while getFeatureState().enabled holds.
 */
public interface LauncherActivityProvider extends ColorSettings {
    default ProState getFeatureState() {
        return getLicense();
    }
}
