package app.launcher;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Dialog actions that act on one captured value; kind picks the action. Kind 2 (cancel of the
 * clock's agenda tip) marks the tip, onboarding flag 2, as seen; kind 5 (OK of the remove-font
 * question) deletes the font file.
 */
public final class DismissAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object captured;

    public DismissAction(Object captured, Continuation continuation, int kind) {
        super(3, continuation);
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object continuation) {
        DismissAction action = new DismissAction(this.captured, (Continuation) continuation, this.kind);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.kind == 2) {
            ((OnboardingManager) ((StepState) this.captured).timeFormatter).setFlag(true, 2L);
        } else {
            ((File) this.captured).delete();
        }
        return Unit.INSTANCE;
    }
}
