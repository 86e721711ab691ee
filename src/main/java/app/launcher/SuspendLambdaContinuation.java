package app.launcher;


import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend blocks a shrinker merged into one class, run with a receiver and one argument; kind picks
 * the block. Kind 8: the search toolbar screen's results for a query (receiver the screen, argument
 * the query): the screen's presenter works them out, then the screen shows them. Kind 28: a secret
 * command typed in the search field (receiver the toolbar, argument the Route) runs through the home
 * screen's secret commands (SecretCommandHelper.runCommandInternal).
 */
public final class SuspendLambdaContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object receiver;
    public final Object arg;
    public final int kind;
    public int label;

    public SuspendLambdaContinuation(Object receiver, Object arg, Continuation completion, int kind) {
        super(2, completion);
        this.receiver = receiver;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 8:
                return new SuspendLambdaContinuation((SearchToolbarController) this.receiver, (String) this.arg, completion, 8);
            case 28:
                return new SuspendLambdaContinuation(this.receiver, (Route) this.arg, completion, 28);
            default:
                throw new IllegalArgumentException("No case " + this.kind);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendLambdaContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 8: {
                SearchToolbarController controller = (SearchToolbarController) this.receiver;
                Object found;
                if (this.label == 0) {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    found = controller.prefsListener.presenter.search((String) this.arg, this);
                    if (found == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return found;
                    }
                } else if (this.label == 1) {
                    ResultKt.throwOnFailure(result);
                    found = result;
                } else {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                // The screen keeps the results and shows them through its update, unless a newer query cancelled this search
                // (a web request failing after the cancel still hands its rows back, as a failure wins over the cancel).
                kotlinx.coroutines.JobKt.ensureActive(getContext());
                controller.items = (List) found;
                controller.launchUpdate();
                return Unit.INSTANCE;
            }
            case 28: {
                Object done;
                if (this.label == 0) {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    SecretCommands commands = (SecretCommands) ((ToolbarController) this.receiver).getActivity().secretCommands.getValue();
                    done = commands.runCommandInternal((Route) this.arg, this);
                    if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return done;
                    }
                } else if (this.label == 1) {
                    ResultKt.throwOnFailure(result);
                } else {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("No case " + this.kind);
        }
    }
}
