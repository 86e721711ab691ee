/*
 * Routes preference-screen callbacks by an integer kind, so one object serves as both the
 * long-click handler and the item filter for a FeaturesPrefScreen. It reads that screen's
 * collaborators and shared state. onLongClick either asks the WidgetController obtained from Koin
 * to add a widget, or shows a pop-up-actions dialog. It returns false in every branch. accept
 * returns true when the current setting already equals the requested value; otherwise it starts
 * the matching follow-up work and returns false.
 */
package app.launcher;

import common.PendingRestartKey;
import kotlinx.coroutines.BuildersKt;
import org.koin.java.KoinJavaComponent;

public final class ActionRunner implements ClickCallback, ItemFilter {

    /**
     * Selects the branch in both methods. onLongClick tells apart 0 and 1, accept tells apart 3
     * and 4, and any other value takes each method's default.
     */
    public final int kind;
    public final FeaturesPrefScreen owner;

    public ActionRunner(FeaturesPrefScreen screen, int kind) {
        this.kind = kind;
        this.owner = screen;
    }

    @Override
    public boolean onLongClick(ButtonState state) {
        FeaturesPrefScreen screen = this.owner;
        switch (this.kind) {
            case 0:
                // "Replace clock with a widget": the pick is handed to the home screen for the home
                // widget's stack; once it is taken, key (2, 1) is left with the host.
                if (((WidgetController) KoinJavaComponent.get(WidgetController.class)).requestAddWidget(screen.widgetCreator.widgetConfig, true)) {
                    screen.activityHost.pendingRestart(new PendingRestartKey(2, 1, null));
                }
                // False is returned whether or not the widget request was accepted.
                return false;
            case 1:
                new PopUpActions(screen.firstValue, 1).invoke(new DialogBuilder(state.view.getContext()));
                return false;
            // Any kind other than 0 or 1 shows the same pop-ups explanation (the plain layout's row).
            default:
                new PopUpActions(screen.firstValue, 1).invoke(new DialogBuilder(state.view.getContext()));
                return false;
        }
    }

    @Override
    public boolean accept(ButtonState state, boolean enabled) {
        FeaturesPrefScreen screen = this.owner;
        switch (this.kind) {
            case 3:
                // True only when the stored state already matches, so a toggle to the current
                // value starts no work.
                if (((BadgeSetting) screen.deviceState).isEnabled() == enabled) {
                    return true;
                }
                ShortcutPresenter permissionRefresher = screen.shortcutPresenter;
                permissionRefresher.start();
                return false;
            case 4:
                if (screen.stringResolver.isMetered() == enabled) {
                    return true;
                }
                UsageBreakerController controller = (UsageBreakerController) screen.breakerListener;
                BreakerHost host = controller.owner;
                // The dispatch is posted through the controller's host rather than run directly
                // here.
                host.runOnCodeExecution(new ActionDispatcher7(7, controller));
                return false;
            // Any kind other than 3 or 4, including 0 and 1, compares against the weather setting.
            default:
                if (screen.isWeatherEnabled() == enabled) {
                    return true;
                }
                WeatherLocationRepository weatherLocationRepository = (WeatherLocationRepository) screen.answerSetter;
                weatherLocationRepository.requestRefresh();
                return false;
        }
    }
}
