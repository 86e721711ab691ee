/*
 * Runs the kind 18 body. The view held in first is hidden while the ScreenshotHelper in second
 * captures the root layout of the HomeActivity in third, and it is shown again once the capture
 * returns or fails. label records whether the capture is pending, so the resumed call skips
 * straight to restoring the view.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Suspend lambda shared by several launch sites; kind picks the body. Kind 18 (the home screen's
 * screenshot listener, ClickHandler kind 1): the listener overlay is hidden while the home screen's
 * root is captured, and shown again afterwards.
 */
public final class SharedSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public int label;

    public SharedSuspendLambda(Object first, Object second, Object third, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SharedSuspendLambda(this.first, this.second, this.third, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SharedSuspendLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only kind 18 has a body.
        if (this.kind != 18) {
            throw new IllegalStateException("No suspend body of kind " + this.kind);
        }
        // The view is read from the Ref on each run, so it is whatever the ref holds at that
        // moment.
        View listenerView = (View) ((Ref.ObjectRef) this.first).element;
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            listenerView.setVisibility(View.INVISIBLE);
            this.label = 1;
            try {
                result = ScreenshotHelper.captureScreenshot((ScreenshotHelper) this.second, ((HomeActivity) this.third).rootLayout, this);
            } catch (RuntimeException e) {
                listenerView.setVisibility(View.VISIBLE);
                throw e;
            }
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // Reached both directly and on resume, so the view comes back even when the result is a
        // failure; that failure is rethrown only afterwards.
        listenerView.setVisibility(View.VISIBLE);
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
