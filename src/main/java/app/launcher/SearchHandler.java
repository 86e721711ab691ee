package app.launcher;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 17): keeps the dependencies they
 * resolve for it.
 */
public final class SearchHandler implements SearchOpener {
    public final SettingsContext settingsContext;
    public final SurveyAnswerSetterEight surveyAnswerSetterEight;

    public SearchHandler(SettingsContext settingsContext, SurveyAnswerSetterEight surveyAnswerSetterEight) {
        this.settingsContext = settingsContext;
        this.surveyAnswerSetterEight = surveyAnswerSetterEight;
    }

    /** The home list stops a running fling, so the search screen opens over a list at rest. */
    @Override
    public void openSearch(android.view.View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) view).stopScroll();
        }
    }
}
