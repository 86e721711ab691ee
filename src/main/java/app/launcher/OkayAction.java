package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * The okay button of a clock dialog; kind picks it. Kind 0 (the calendar agenda tip,
 * DialogStepRunner case 12): the tip, onboarding flag 2, counts as seen; with calendar access the
 * agenda loads now, without it the access is asked for first (CalendarAccessRequest), and the agenda loads once it is allowed.
 */
public final class OkayAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final StepState state;
    public final CalendarWidget widget;
    public final int kind;

    public OkayAction(StepState state, CalendarWidget widget, Continuation completion, int kind) {
        super(3, completion);
        this.state = state;
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object continuation) {
        // The tip (its OK does not close it by itself) goes as the agenda or the access request comes.
        ((DialogBuilder) dialog).dismiss();
        return new OkayAction(state, widget, (Continuation) continuation, kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind != 0) {
            throw new IllegalArgumentException("No case " + kind);
        }
        ((OnboardingManager) state.timeFormatter).setFlag(true, 2L);
        FeatureToggle permissions = (FeatureToggle) state.permissions;
        if (permissions.hasPermission("android.permission.READ_CALENDAR")) {
            widget.loadCalendarEvents();
        } else {
            LaunchDefaults.launch$default(state.callbacks.onEventSelected, null, null, new CalendarAccessRequest(state.permissions, widget::loadCalendarEvents), 3, null);
        }
        return Unit.INSTANCE;
    }
}
