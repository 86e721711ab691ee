package app.launcher;

/**
 * Built only by the app's Koin definitions (ProviderFactory case 17): keeps the dependencies they
 * resolve for it.
 */
public final class ReminderPresenter {
    public final ProfileSettings profileSettings;
    public final RefreshSource refreshSource;
    public final BreakerStatus breakerStatus;
    public final MenuSource menuSource;
    public final SurveyAnswerSetter surveyAnswerSetter;

    public ReminderPresenter(ProfileSettings profileSettings, RefreshSource refreshSource, BreakerStatus breakerStatus, MenuSource menuSource, SurveyAnswerSetter surveyAnswerSetter) {
        this.profileSettings = profileSettings;
        this.refreshSource = refreshSource;
        this.breakerStatus = breakerStatus;
        this.menuSource = menuSource;
        this.surveyAnswerSetter = surveyAnswerSetter;
    }
}
