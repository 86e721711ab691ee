package app.launcher;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app icon changer as the icon dialogs reach it (Koin singleton, ComponentFactory's last
 * case): the icon pack icons it offers, the pro status (ColorSettings, where the definition asked for
 * the lambda class ActivityProvider, as elsewhere), its coroutine scope, and the presenter it
 * refreshes after a change (ProPresenter), resolved lazily (it depends on this holder in turn).
 */
public final class CoroutineScopeHolder {
    public final Lazy refreshTarget;
    public final SurveyStepTwentyNine survey;
    public final ColorSettings settings;
    public final CoroutineScope scope;

    public CoroutineScopeHolder(Lazy refreshTarget, SurveyStepTwentyNine survey, BadgeCounter badgeCounter, SettingsStore settingsStore, AppAction appAction, BackupAction backupAction, SignOutAction signOutAction, BreakerHost breakerHost, ColorSettings settings, BreakerStatus breakerStatus, ServiceBundle serviceBundle, CoroutineScope scope, SessionState sessionState, PackContext packContext) {
        this.refreshTarget = refreshTarget;
        this.survey = survey;
        this.settings = settings;
        this.scope = scope;
    }
}
