/*
 * Runs a suspend block as a job that is also its own continuation and scope. The constructor links
 * the job to a parent taken from the given context. resumeInternal starts the block in one of four
 * ways picked by a strategy index. Every result, normal or failed, goes through completeWith, and
 * the final state goes to handleResult, which routes it to onCancelled or onResult.
 */
package app.launcher;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.CompletionHandlerException;
import kotlinx.coroutines.DispatchException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobSupport;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class BaseCoroutine extends JobSupport implements Continuation, CoroutineScope {
    /**
     * This is the given context plus this job, so code running in the block sees this coroutine as
     * its job.
     */
    public final ExecutionContext parentHandle;

    public BaseCoroutine(ExecutionContext parent, boolean active) {
        super(active);
        // Links to the Job element of the parent context before this object becomes the job of its
        // own context.
        attachParent((ImageCache) parent.get(kotlinx.coroutines.Job.Key));
        this.parentHandle = parent.plus(this);
    }

    @Override
    public final ExecutionContext getParentHandle() {
        return this.parentHandle;
    }

    /**
     * Starts block with receiver and this object as its completion, using the index
     * MessageBuilder.decrement computes from strategy.
     */
    public final void resumeInternal(int strategy, BaseCoroutine receiver, Function2 block) {
        int i = MessageBuilder.decrement(strategy);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // Index 2 creates the continuation and resumes it through the interceptor with
                    // Unit, with no cancellable wrapper and no failure handling here.
                    IntrinsicsKt.intercepted(((SuspendLambda) block).create(receiver, this)).resumeWith(unit);
                    return;
                } else if (i != 3) {
                    // Any index outside 0 to 3 throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                } else {
                    Object result;
                    try {
                        // Index 3 runs block at once on the calling thread, with the thread
                        // context switched to this coroutine's context and put back in the finally
                        // block even if the block throws.
                        Object previous = kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(this.parentHandle, null);
                        try {
                            StandardBoilerplate.checkArity(2, block);
                            result = block.invoke(receiver, this);
                        } finally {
                            kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(this.parentHandle, previous);
                        }
                    } catch (Throwable cause) {
                        // A DispatchException is unwrapped to the throwable in its field, and that
                        // throwable is what completes the job.
                        if (cause instanceof DispatchException) {
                            cause = ((DispatchException) cause).aUFcA26U0U7Tp45TT;
                        }
                        completeWith(kotlin.ResultKt.createFailure(cause));
                        return;
                    }
                    // If the block suspended, completion happens later through resumeWith;
                    // otherwise its value completes the job now.
                    if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        completeWith(result);
                    }
                    return;
                }
            } else {
                // Index 1 returns without starting the block.
                return;
            }
        }
        try {
            // Index 0 creates the continuation and resumes it through the interceptor with
            // resumeCancellable.
            StandardBoilerplate.resumeCancellable(IntrinsicsKt.intercepted(((SuspendLambda) block).create(receiver, this)), unit);
        } catch (Throwable f) {
            if (f instanceof DispatchException) {
                f = ((DispatchException) f).aUFcA26U0U7Tp45TT;
            }
            completeWith(kotlin.ResultKt.createFailure(f));
            // After the job is completed as failed, the same throwable is rethrown unchecked to
            // the caller.
            throw sneakyThrow(f);
        }
    }

    @Override
    public final String getCancelMessage() {
        return getClass().getSimpleName() + " was cancelled";
    }

    public void onCancelled(Throwable cause, boolean cancelled) {
    }

    @Override
    public final void handleResult(Object obj) {
        if (obj instanceof CompletedWithError) {
            CompletedWithError failure = (CompletedWithError) obj;
            // A failed state goes to onCancelled with its cause and a flag that is true only when
            // its HANDLED field reads 1.
            onCancelled(failure.cause, CompletedWithError.HANDLED.get(failure) == 1);
            return;
        }
        onResult(obj);
    }

    public void onResult(Object obj) {
    }

    @Override
    public final void onHandlerException(CompletionHandlerException exception) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(this.parentHandle, exception);
    }

    @Override
    public final void completeWith(Object value) {
        Throwable exception = ResultUtil.exceptionOf(value);
        // A failed Result is wrapped in CompletedWithError with the flag false, and any other
        // value is passed to tryComplete as it is.
        Object state = tryComplete(exception != null ? new CompletedWithError(exception, false) : value);
        // afterCompletion runs only when tryComplete returns a state other than PENDING.
        if (state != DialogSections.PENDING) {
            afterCompletion(state);
        }
    }

    @Override
    public final ExecutionContext getSharedHandle() {
        return this.parentHandle;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
