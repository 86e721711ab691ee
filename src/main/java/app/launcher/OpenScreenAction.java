package app.launcher;

import org.koin.java.KoinJavaComponent;
import dralalio.launcher.R;

/**
 * Handlers of features page rows (FeaturesPrefScreen), by kind. 1: the notifications row opens the
 * notifications dialog of the home-widget settings. 4: the calendar events switch: a change opens
 * the home widget's calendar dialog, where events are switched on or off (the value stays until
 * then). 2 (two-column switch) and 3 (usage breaker switch) do as their twins in the other layout.
 * 0: the hidden apps row picks the hidden apps on the app selection screen.
 */
public final class OpenScreenAction implements ClickCallback, ItemFilter {
    public final FeaturesPrefScreen screen;
    public final int kind;

    public OpenScreenAction(FeaturesPrefScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(ButtonState state) {
        if (this.kind == 0) {
            return PickedAppsScreen.open(this.screen, state, ((BatchStore) this.screen.eventDaoProvider).blacklist, R.string.category_blacklist,
                    R.string.pref_hide_apps_summary, app -> false);
        }
        if (this.kind != 1) {
            throw new IllegalStateException("No target written for features row " + this.kind);
        }
        SurveyStepTwentyOne settings = (SurveyStepTwentyOne) KoinJavaComponent.get(SurveyStepTwentyOne.class);
        // Any page number past the numbered ones is the notifications page.
        settings.scope.post(new SettingsPageBuilder(settings, 6));
        return false;
    }

    @Override
    public final boolean accept(ButtonState state, boolean enabled) {
        switch (this.kind) {
            case 2:
                return new LaunchAction(this.screen, 0).accept(state, enabled);
            case 3:
                return new ActionRunner(this.screen, 4).accept(state, enabled);
            case 4: {
                if (this.screen.isCalendarEventsEnabled() == enabled) {
                    return true;
                }
                SurveyStepTwentyOne settings = (SurveyStepTwentyOne) KoinJavaComponent.get(SurveyStepTwentyOne.class);
                settings.scope.post(new SettingsPageBuilder(settings, 3));
                return false;
            }
            default:
                throw new IllegalStateException("No switch of kind " + this.kind);
        }
    }
}
