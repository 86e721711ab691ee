/*
 * Implements a two-argument suspend block whose body is selected by variant. Variant 0 looks up an
 * entry in the sign-in holder's breaker host using an AccountDialogAction, and any other variant
 * refreshes the session controller. invoke makes a fresh copy through create with the given
 * continuation and runs its invokeSuspend at once with Unit. The body has no suspension point, so
 * it completes within that single call and Unit is returned.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block whose work is selected by {@code variant}.
 */
public final class ConversionContinuation extends SuspendLambda implements Invokable2 {
    public final int variant;
    public final ProPresenter scope;

    public ConversionContinuation(ProPresenter scope, Resumable continuation, int variant) {
        this.variant = variant;
        this.scope = scope;
        // Arity 2 matches invoke, which receives a coroutine scope and a continuation.
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0:
                {
                    // throwOnFailure rethrows the exception if the incoming result is a Kotlin
                    // Result failure, so a failed resume never reaches the lookup.
                    ResultKt.throwOnFailure(result);
                    // rewardRepository must be a SignInHolder, or this throws ClassCastException.
                    SignInHolder holder = (SignInHolder)this.scope.rewardRepository;
                    CoreUtils.findEntry(holder.breakerHost, new AccountDialogAction(holder, 0));
                    return Unit.INSTANCE;
                }
            default:
                ResultKt.throwOnFailure(result);
                ((SessionController)this.scope.sessionController).refresh();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        CoroutineScope taskScope = (CoroutineScope)first;
        Resumable continuation = (Resumable)second;
        switch (variant) {
            case 0:
                {
                    // A new instance is built for each call, bound to the caller's continuation,
                    // so state is not shared between invocations. Its body then runs on the
                    // calling thread.
                    ConversionContinuation block = (ConversionContinuation)create(taskScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    block.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ConversionContinuation block = (ConversionContinuation)create(taskScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    block.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0:
                return new ConversionContinuation(this.scope, continuation, 0);
            default:
                // Every nonzero variant is normalised to 1, which still selects the default branch
                // of invokeSuspend.
                return new ConversionContinuation(this.scope, continuation, 1);
        }
    }
}
