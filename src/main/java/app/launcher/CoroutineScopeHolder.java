package app.launcher;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app icon changer as the icon dialogs reach it (Koin singleton, ComponentFactory's last
 * case): the icon pack icons it offers, the activity provider, its coroutine scope, and the
 * presenter it refreshes after a change, resolved lazily (it depends on this holder in turn).
 */
public final class CoroutineScopeHolder {
    public final Lazy refreshTarget;
    public final SurveyStepTwentyNine survey;
    public final ActivityProvider settings;
    public final CoroutineScope scope;

    public CoroutineScopeHolder(Lazy refreshTarget, SurveyStepTwentyNine survey, BadgeCounter badgeCounter, SettingsStore settingsStore, AppAction appAction, BackupAction backupAction, SignOutAction signOutAction, BreakerHost breakerHost, ActivityProvider settings, BreakerStatus breakerStatus, ServiceBundle serviceBundle, CoroutineScope scope, SessionState sessionState, PackContext packContext) {
        this.refreshTarget = refreshTarget;
        this.survey = survey;
        this.settings = settings;
        this.scope = scope;
    }
}
