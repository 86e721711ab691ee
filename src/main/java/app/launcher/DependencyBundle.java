/*
 * A holder that groups seven dependencies and passes them on as one object. Each field keeps the
 * constructor argument in the same position.
 */
package app.launcher;

public final class DependencyBundle {
    /**
     * The field names do not always match their types; for example, scheduler holds a
     * ScreenNavigator and weatherSource holds a SurveyStepNine. Go by the declared type.
     */
    public final DataRepository repository;
    public final ScreenNavigator scheduler;
    public final SurveyStepEight surveyStep;
    public final SurveyStepNine weatherSource;
    public final SettingsMarker locationProvider;
    public final SettingsStore settings;
    public final Logger2 analytics;

    public DependencyBundle(
            DataRepository dataRepository,
            ScreenNavigator screenNavigator,
            SurveyStepEight surveyStep8,
            SurveyStepNine surveyStep9,
            SettingsMarker settingsMarker,
            SettingsStore settingsStore,
            Logger2 logger2
    ) {
        this.repository = dataRepository;
        this.scheduler = screenNavigator;
        this.surveyStep = surveyStep8;
        this.weatherSource = surveyStep9;
        this.locationProvider = settingsMarker;
        this.settings = settingsStore;
        this.analytics = logger2;
    }
}
