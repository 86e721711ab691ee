package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cancellation hook of StateDispatcher.await (kind 7): drops the waiting callback from the
 * dispatcher's list. CancelHandlerOrphans' kind 7 does the same.
 */
public final class MultiAction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object cause) {
        ((StateDispatcher) this.target).callbacks.remove(this.argument);
        return Unit.INSTANCE;
    }
}
