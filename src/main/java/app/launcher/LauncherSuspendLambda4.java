package app.launcher;

import dralalio.launcher.shortcut.NougatShortcutOpException;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend blocks that share one class; kind picks the body. Kind 14 (the details popup's edit
 * button): once the sheet is shown, the button bounces (DetailsPopup.createRevealAnimation) so it
 * is noticed. Blocks of other kinds take other values, so each kind gets the constructor of its
 * values.
 */
public final class LauncherSuspendLambda4 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final int kind;
    public int label;

    public LauncherSuspendLambda4(View editButton, DetailsPopup popup, Continuation completion, int kind) {
        this((Object) editButton, (Object) popup, completion, kind);
    }

    /** Kind 25: a deep shortcut (CheckItem launch type 0) the shortcut service failed to start. */
    public LauncherSuspendLambda4(PrivateSpaceSettings host, CheckItem shortcut, NougatShortcutOpException error, Continuation completion, int kind) {
        this((Object) host, (Object) error, completion, kind);
    }

    private LauncherSuspendLambda4(Object first, Object second, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (kind == 25) {
            // Reported as CheckItem.onLaunch reports its other failed starts.
            ResultKt.throwOnFailure(result);
            ((ErrorReporter) ((PrivateSpaceSettings) first).errorHandler).report(null, (Throwable) second);
            return Unit.INSTANCE;
        }
        if (kind != 14) {
            throw new IllegalStateException("No suspend block of kind " + kind);
        }
        DetailsPopup popup = (DetailsPopup) second;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            // awaitHide waits until the sheet is shown (its show callbacks run)
            if (popup.awaitHide(this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        DetailsPopup.createRevealAnimation(popup, (View) first);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LauncherSuspendLambda4(first, second, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LauncherSuspendLambda4) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
