package app.launcher;

import common.PendingRestartKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.koin.java.KoinJavaComponent;

/**
 * A row of the home-widget settings dialog (run with the dialog and the tapped view), by kind:
 * 0 adds a widget, as the features page's "Add widget" row does (ActionRunner 0); 1 moves the home
 * widget: the move-and-resize screen the widget's own details popup binds (AppDetailsActionHandler
 * 22/23) is bound to the host.
 */
public final class WidgetAction implements Function2<Object, Object, Object> {
    public final SurveyStepTwentyOne settings;
    public final boolean advancedMode;
    public final int kind;

    public WidgetAction(SurveyStepTwentyOne settings, boolean advancedMode, int kind) {
        this.settings = settings;
        this.advancedMode = advancedMode;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        if (this.kind == 0) {
            if (((WidgetController) KoinJavaComponent.get(WidgetController.class)).requestAddWidget(((WidgetCreator) KoinJavaComponent.get(WidgetCreator.class)).widgetConfig, true)) {
                this.settings.activityHost.pendingRestart(new PendingRestartKey(2, 1, null));
            }
            return Unit.INSTANCE;
        }
        CoreUtils.bindValue(this.settings.scope, this.settings.contentFactory.createCoordinator(this.settings.navigator));
        return Unit.INSTANCE;
    }
}
