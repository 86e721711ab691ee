package app.launcher;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import dralalio.launcher.lock_screen.LockScreenService;

import java.lang.ref.WeakReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.koin.java.KoinJavaComponent;

/**
 * Suspend blocks that share one class; kind picks the body and receiver is the value it acts on.
 * Kind 29 (receiver a SwipeGestureDetector): the side scrollbar's double tap locks the screen
 * through the lock-screen accessibility service, when that service is running (while it is off, the
 * dialog explaining it shows instead). Blocks of other kinds take other receivers, so each kind
 * gets the constructor of its receiver.
 */
public final class SuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object receiver;
    public final int kind;
    public int label;

    public SuspendBlock(SwipeGestureDetector receiver, Continuation completion, int kind) {
        this((Object) receiver, completion, kind);
    }

    private SuspendBlock(Object receiver, Continuation completion, int kind) {
        super(2, completion);
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind != 29) {
            throw new IllegalStateException("No suspend block of kind " + kind);
        }
        SwipeSettings settings = (SwipeSettings) ((SwipeGestureDetector) receiver).config;
        if (label == 0) {
            WeakReference ref = LockScreenService.instance;
            LockScreenService service = ref != null ? (LockScreenService) ref.get() : null;
            if (service != null) {
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
                return Unit.INSTANCE;
            }
            // The service is off: the explanation of it for an action already on (its main button "Disable").
            label = 1;
            result = ((BreakerHost) KoinJavaComponent.get(BreakerHost.class)).show(new SettingsDialogAction(settings, false, 3), this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // "I understand" opens the accessibility settings to switch the service on; "Disable" switches the action off.
        ConfirmResult answer = ((BreakerHost.Answer) result).result;
        if (answer == ConfirmResult.POSITIVE) {
            AndroidCompat.startActivityOrShowError(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), KoinJavaComponent.get(Context.class), null);
        } else if (answer == ConfirmResult.NEGATIVE) {
            settings.preferences.edit().putBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false).apply();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendBlock(receiver, completion, kind);
    }

    /** Runs the block with no scope value, as ResumeContinuation2 re-enters it. */
    public final Object invoke(Continuation completion) {
        return invoke(null, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
