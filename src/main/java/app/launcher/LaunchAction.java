package app.launcher;

import org.koin.java.KoinJavaComponent;
import dralalio.launcher.R;

/**
 * Handlers of features page rows (FeaturesPrefScreen), by kind. 0: the two-column switch (large
 * screens): the value is taken and the open activities are recreated to show the layout. 1: the
 * at-a-glance row opens the home-widget settings dialog; 4: the calendar agenda row its dialog.
 * 2 (smart sort switch tapped) and 5 (search row) do as their twins in the other layout; 3 (music
 * apps row): with Pro (as the details popup's media switch asks), the music apps are picked on the
 * app selection screen, the apps flagged as media players (priority bit 0x10) suggested first.
 */
public final class LaunchAction implements ClickCallback, ItemFilter {
    public final FeaturesPrefScreen screen;
    public final int kind;

    public LaunchAction(FeaturesPrefScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(ButtonState state) {
        switch (this.kind) {
            case 1: {
                SurveyStepTwentyOne settings = (SurveyStepTwentyOne) KoinJavaComponent.get(SurveyStepTwentyOne.class);
                // From the settings the dialog opens in its settings form (hint shown, no way back to the settings).
                settings.scope.post(new LauncherPrefsBuilder(true, settings));
                return false;
            }
            case 2:
                return new OpenPickerAction(this.screen, 1).onLongClick(state);
            case 3: {
                if (!this.screen.settingsContext.colorSettings.currentState().isPro) {
                    ((ProPresenter) this.screen.settingsContext.breakerStatus).openProScreen(state.view, ProOpenSource.DEFAULT);
                    return false;
                }
                return PickedAppsScreen.open(this.screen, state, ((BatchStore) this.screen.eventDaoProvider).mediaItems, R.string.category_music_v2,
                        R.string.music_apps_preference_summary, app -> app instanceof AppItem2 && (((AppItem2) app).priorityBits & 0x10L) != 0);
            }
            case 4: {
                SurveyStepTwentyOne settings = (SurveyStepTwentyOne) KoinJavaComponent.get(SurveyStepTwentyOne.class);
                settings.scope.post(new SettingsPageBuilder(settings, 4));
                return false;
            }
            case 5:
                return new PlayerAction(this.screen, 2).onLongClick(state);
            default:
                throw new IllegalStateException("No target written for features row " + this.kind);
        }
    }

    @Override
    public final boolean accept(ButtonState state, boolean enabled) {
        if (this.kind != 0) {
            throw new IllegalStateException("No switch of kind " + this.kind);
        }
        this.screen.activityHost.refresh(this.screen.scope);
        return true;
    }
}
