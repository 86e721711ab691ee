/*
 * Keeps six dependencies passed in through one constructor, each in a public final field set once
 * from the argument of the same type. There are no methods, so users read the fields directly.
 */
package app.launcher;

import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/**
 * Built only by the app's Koin definitions (ServiceFactory case 6): keeps the dependencies they
 * resolve for it.
 */
public final class ThemeSettingsSync {
    public final SharedPreferences sharedPreferences;
    public final RemoteConfigStore remoteConfigStore;
    public final ThemeAction themeAction;
    public final SurveyAnswerSetterSix surveyAnswerSetterSix;
    public final CoroutineScope coroutineScope;
    public final BreakerNotifier breakerNotifier;

    /**
     * Arguments are stored in order exactly as given, with no null check, so a null argument
     * leaves that field null permanently.
     */
    public ThemeSettingsSync(SharedPreferences sharedPreferences, RemoteConfigStore remoteConfigStore, ThemeAction themeAction, SurveyAnswerSetterSix surveyAnswerSetterSix, CoroutineScope coroutineScope, BreakerNotifier breakerNotifier) {
        this.sharedPreferences = sharedPreferences;
        this.remoteConfigStore = remoteConfigStore;
        this.themeAction = themeAction;
        this.surveyAnswerSetterSix = surveyAnswerSetterSix;
        this.coroutineScope = coroutineScope;
        this.breakerNotifier = breakerNotifier;
    }
}
