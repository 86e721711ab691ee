package app.launcher;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 17): keeps the dependencies they
 * resolve for it.
 */
public final class SearchHandler {
    public final SettingsContext settingsContext;
    public final SurveyAnswerSetterEight surveyAnswerSetterEight;

    public SearchHandler(SettingsContext settingsContext, SurveyAnswerSetterEight surveyAnswerSetterEight) {
        this.settingsContext = settingsContext;
        this.surveyAnswerSetterEight = surveyAnswerSetterEight;
    }
}
