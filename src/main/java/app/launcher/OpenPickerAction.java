package app.launcher;

import org.koin.java.KoinJavaComponent;

/**
 * Handlers of features page rows (FeaturesPrefScreen), by kind. 0: the battery switch, which is
 * not flipped in place: the battery dialog of the home-widget settings opens (as their own battery
 * row opens it). 1: the smart sort switch tapped: the app list's cached order is dropped, so the
 * list is sorted again under the new setting. 2 (the plain layout's most-used switch tapped), 3
 * (hidden apps row) and 4 (the grouped layout's dots switch) do as their twins in the other
 * layout; 5 (music apps row) has no target written yet.
 */
public final class OpenPickerAction implements ClickCallback, ItemFilter {
    public final FeaturesPrefScreen screen;
    public final int kind;

    public OpenPickerAction(FeaturesPrefScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(ButtonState state) {
        switch (this.kind) {
            case 1:
                ((LauncherModel) KoinJavaComponent.get(MarkerInterface2.class)).clearSortedCache();
                return false;
            case 2:
                return new PlayerAction(this.screen, 1).onLongClick(state);
            case 3:
                return new OpenScreenAction(this.screen, 0).onLongClick(state);
            case 5:
                return new LaunchAction(this.screen, 3).onLongClick(state);
            default:
                throw new IllegalStateException("No target written for features row " + this.kind);
        }
    }

    @Override
    public final boolean accept(ButtonState state, boolean enabled) {
        switch (this.kind) {
            case 0:
                new SettingsAction2((SurveyStepTwentyOne) KoinJavaComponent.get(SurveyStepTwentyOne.class), 0).invoke(state, null, enabled);
                return false;
            case 4:
                return new ActionRunner(this.screen, 3).accept(state, enabled);
            default:
                throw new IllegalStateException("No switch of kind " + this.kind);
        }
    }
}
