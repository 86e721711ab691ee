package app.launcher;

import kotlinx.coroutines.BuildersKt;
import org.koin.java.KoinJavaComponent;

/**
 * Kind selects the behaviour: 4 handles the notification summary toggle and any other value the media player
 * toggle in accept; handle has its own cases 0, 1 and 2.
 */
public final class PlayerAction
        implements ClickCallback, ItemFilter {
    public final int kind;
    public final FeaturesPrefScreen host;

    public PlayerAction(final FeaturesPrefScreen owner, final int kind) {
        this.kind = kind;
        this.host = owner;
    }

    @Override
    public boolean accept(final ButtonState buttonState, final boolean enabled) {
        // Returns true only when the stored state already equals the requested one; any real
        // change returns false.
        switch (this.kind) {
            default: {
                final FeaturesPrefScreen fragment = this.host;
                if (fragment.isMediaPlayerEnabled() == enabled) {
                    return true;
                }
                // Even when the preference is written, false is returned.
                if (((BadgeSetting) fragment.deviceState).isEnabled()) {
                    PreferenceUtils.putBoolean(fragment.prefs, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", enabled);
                } else {
                    // Access is missing: ask for it first instead of storing the setting
                    fragment.shortcutPresenter.start();
                }
                return false;
            }
            case 4: {
                final FeaturesPrefScreen fragment = this.host;
                if (fragment.isNotificationBatteryEnabled() == enabled) {
                    return true;
                }
                // The launched flow decides the new state, so nothing is stored here.
                // The flow is the home-widget settings' notification summary switch: stored, then its page.
                new SettingsAction2((SurveyStepTwentyOne) KoinJavaComponent.get(SurveyStepTwentyOne.class), 5).invoke(null, null, enabled);
                return false;
            }
        }
    }

    @Override
    public boolean onLongClick(final ButtonState buttonState) {
        // Every branch returns false.
        switch (this.kind) {
            default:
                // The gesture navigation dialog the onboarding card's "More" shows.
                final OnboardingManager onboarding = (OnboardingManager) KoinJavaComponent.get(OnboardingManager.class);
                onboarding.tracker.runOnCodeExecution(new SettingsActionCallback(onboarding, 17));
                return false;
            case 2:
                this.host.pendingTask.run();
                return false;
            case 1: {
                final FeaturesPrefScreen fragment = this.host;
                // The most-used list is emptied and ranked again under the new setting.
                ((BatchStore) fragment.eventDaoProvider).cache.clear();
                ((HighUsageTracker) KoinJavaComponent.get(HighUsageTracker.class)).scheduleNextCheck();
                return false;
            }
            case 0:
                // As the home-widget settings' "Move home widget" row does (WidgetAction 1).
                new WidgetAction((SurveyStepTwentyOne) KoinJavaComponent.get(SurveyStepTwentyOne.class), false, 1).invoke(null, null);
                return false;
        }
    }
}
