/*
 * Builds and runs the coroutine that binds a dialog's animation. The three-parameter suspend
 * lambda is handed to the sheet as a template. Each invoke copies the template's settings into a
 * new instance bound to the caller's continuation, stores the view and starts invokeSuspend.
 * invokeSuspend is a two-state machine. From state 0 it calls AnimationBinderKt.bindAnimation
 * once, and either returns COROUTINE_SUSPENDED or completes. State 1 is entered only by a later
 * resume. There it rethrows a failed result or returns Unit.
 */
package app.launcher;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A dialog's animation content (R.layout.dialog_content_animation): once the sheet binds its
 * content view, the raw Lottie animation plays on the view's animation_view through
 * View.bindAnimation (wait for the low-end check first, stop what played before, afterConfigure
 * on the view before the source is set).
 */
public final class ContentOptions extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final boolean wait;
    public final boolean cancelExisting;
    public final Function1 afterConfigure;
    public final int animationRes;
    public View view;
    /**
     * Resume point of the state machine: 0 before bindAnimation is called, 1 after; any other
     * value is rejected.
     */
    public int label;

    public ContentOptions(boolean wait, boolean cancelExisting, Function1 afterConfigure, int animationRes) {
        this(wait, cancelExisting, afterConfigure, animationRes, null);
    }

    private ContentOptions(boolean wait, boolean cancelExisting, Function1 afterConfigure, int animationRes, Continuation completion) {
        super(3, completion);
        this.wait = wait;
        this.cancelExisting = cancelExisting;
        this.afterConfigure = afterConfigure;
        this.animationRes = animationRes;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object continuation) {
        // A fresh instance per call keeps the template's label and view untouched, so the same
        // template can serve many dialogs.
        ContentOptions block = new ContentOptions(wait, cancelExisting, afterConfigure, animationRes, (Continuation) continuation);
        // Only the view is kept; the dialog argument goes unused.
        block.view = (View) view;
        return block.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before the call so that a resume after suspension takes the second branch
            // instead of binding the animation a second time.
            label = 1;
            Object bound = AnimationBinderKt.bindAnimation(view, wait, new IsLowEndHardwareUseCase(view.getContext()), cancelExisting, afterConfigure, animationRes, this);
            // Passing COROUTINE_SUSPENDED up tells the caller to wait; the outcome arrives later
            // through a resume with label 1.
            if (bound == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return bound;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
