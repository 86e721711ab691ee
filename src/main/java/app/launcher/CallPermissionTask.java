package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend blocks on the launch callbacks that share one class; kind picks the body. Kind 3: a call
 * shortcut failed for want of the phone permission, so the permission is asked for in the shown
 * activity; the next tap on the shortcut places the call. Blocks of other kinds: add a case.
 * Kinds 0 and 1 are the launcher actions 7 and 32 (AssistActionItem): 0 runs the set-as-default
 * flow, 1 hides or shows the private space.
 */
public final class CallPermissionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivateSpaceSettings callbacks;
    public final int kind;
    public int label;

    public CallPermissionTask(PrivateSpaceSettings callbacks, Continuation completion, int kind) {
        super(2, completion);
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (kind == 0 || kind == 1) {
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                label = 1;
                Object done = kind == 0 ? callbacks.launchSetDefaultFlow(this) : callbacks.toggleHidePrivateSpace(this);
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            return Unit.INSTANCE;
        }
        if (kind != 3) {
            throw new IllegalStateException("No suspend block of kind " + kind);
        }
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            PermissionRequester requester = (PermissionRequester) callbacks.permissionHolder;
            if (requester.requestPermission("android.permission.CALL_PHONE", this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CallPermissionTask(callbacks, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CallPermissionTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
