/*
 * Shows a dialog as a bottom sheet over a dim backdrop; both views are added to the screen's
 * dialog root in the constructor. The sheet starts hidden, and the container's first global layout
 * posts setExpanded(true) to bring it up; a later call made while it is expanded or collapsed
 * makes the backdrop fully opaque. initSheet ends the interactive phase, resumes coroutines
 * suspended in awaitHide and registers back handling. dismiss hides the sheet and either removes
 * the views at once or posts a delayed task, and removeFromRoot resumes coroutines suspended in
 * awaitShow; a second call to dismiss or to removeFromRoot throws.
 */
package app.launcher;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.ViewTreeOnBackPressedDispatcherOwner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.transition.Fade;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogDismissView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public abstract class BottomSheetDialogBase extends AbstractSheetHost {
    public static final SheetDialogCompanion Companion = new SheetDialogCompanion();
    public final DialogDismissView backdrop;
    public final BottomSheetBehavior behavior;
    /**
     * Holds the coroutines suspended in awaitShow; removeFromRoot resumes them.
     */
    public final CallbackList hideCallbacks;
    public boolean hideable;
    public boolean isDismissing;
    public boolean isInteractive;
    public boolean isLaidOut;
    public boolean isRemoved;
    public boolean isShowing;
    public final SheetLifecycle lifecycle;
    /**
     * Holds the coroutines suspended in awaitHide; initSheet resumes them.
     */
    public final CallbackList showCallbacks;
    public final ViewGroup sheetContainer;
    public final ViewGroup sheetView;
    public final int themeResId;
    public final boolean fadeEnabled;

    public BottomSheetDialogBase(CoroutineScope2 context, final CoroutineImpl activity, ApiClient2 session, int themeResId, boolean fadeEnabled) {
        super(context, activity, session);
        this.themeResId = themeResId;
        this.fadeEnabled = fadeEnabled;
        this.showCallbacks = new CallbackList();
        this.hideCallbacks = new CallbackList();
        // Both views are inflated without attaching and then added explicitly; the backdrop is
        // added first, so the sheet container draws above it.
        DialogDismissView backdrop = (DialogDismissView) inflater.inflate(R.layout.dialog_background_dimm, context.getDialogRoot(), false);
        ViewGroup sheetContainer = (ViewGroup) inflater.inflate(R.layout.dialog_sheet_root, context.getDialogRoot(), false);
        context.getDialogRoot().addView(backdrop);
        context.getDialogRoot().addView(sheetContainer);
        // The backdrop stays invisible until setExpanded sees the sheet expanded or collapsed.
        backdrop.setAlpha(0.0f);
        this.backdrop = backdrop;
        this.sheetContainer = sheetContainer;
        ViewGroup sheetView = createSheetView();
        this.sheetView = sheetView;
        this.isInteractive = true;
        ViewGroup.LayoutParams layoutParams = sheetView.getLayoutParams();
        // createSheetView must return a direct child of a CoordinatorLayout whose behavior is a
        // BottomSheetBehavior; anything else fails here, before any field that depends on the
        // behavior is set.
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior coordinatorBehavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (!(coordinatorBehavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        BottomSheetBehavior behavior = (BottomSheetBehavior) coordinatorBehavior;
        // the sheet starts hidden (state 5)
        behavior.setState(5);
        // With collapsing skipped, a hide goes straight from expanded to hidden.
        behavior.setSkipCollapsed(true);
        SheetStateListener listener = new SheetStateListener(this, activity, behavior);
        behavior.addBottomSheetCallback(listener);
        this.behavior = behavior;
        this.lifecycle = new SheetLifecycle(this);
        View view = this.sheetView;
        ((BaseActivity) context).getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
        // The first layout of the container expands the sheet (onGlobalLayout).
        sheetContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void removeFromRoot() {
        // Removal may happen only once; a second call throws IllegalStateException before views
        // are removed twice.
        if (!(!this.isRemoved)) {
            throw new IllegalStateException("Check failed.");
        }
        // pending waiters are resumed newest first
        ArrayList items = this.hideCallbacks.items;
        for (int i = items.size() - 1; i >= 0; i--) {
            ((ShowJob) items.get(i)).resume();
        }
        CoroutineScope2 config = this.screen;
        config.getDialogRoot().removeView(this.sheetContainer);
        config.getDialogRoot().removeView(this.backdrop);
        this.isRemoved = true;
    }

    /**
     * While isInteractive is true, suspends the caller until initSheet runs. After that it returns
     * Unit at once, and it also returns at once if the continuation already has a result.
     */
    public final Object awaitHide(SuspendLambda completion) {
        if (this.isInteractive) {
            CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
            continuation.initCancellability();
            ShowJob job = new ShowJob(this, continuation, 0);
            this.showCallbacks.add(job);
            // If the caller is cancelled first, this handler is given the queued job.
            continuation.invokeOnCancellation(new CancelHandler(11, this, job));
            Object result = continuation.getResult();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public final Object awaitShow(kotlin.coroutines.Continuation completion) {
        // Suspends the caller until removeFromRoot runs; once the views are removed it returns
        // Unit immediately.
        if (!this.isRemoved) {
            CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
            continuation.initCancellability();
            ShowJob job = new ShowJob(this, continuation, 1);
            this.hideCallbacks.add(job);
            continuation.invokeOnCancellation(new CancelHandler(12, this, job));
            Object result = continuation.getResult();
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final int getMaxHeight() {
        // Returns the int passed to the constructor as themeResId.
        return this.themeResId;
    }

    /** A back gesture that was carried through closes the sheet. */
    public void handleBackInvoked() {
        dismiss();
    }

    public boolean isCancelable() {
        return false;
    }

    public final void setExpanded(boolean isExpanded) {
        // Does nothing before the first layout, during a dismiss, or while hideable is set.
        if (!this.isDismissing && !this.hideable && this.isLaidOut) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            // 2 = settling, 3 = expanded, 4 = collapsed, 5 = hidden
            int i = bottomSheetBehavior.getState();
            // Example: after the constructor the state is 5, so the first posted call with true
            // sets 3. A later call while the state is 3 or 4 only makes the backdrop opaque.
            if (i == 2 || i == 5) {
                bottomSheetBehavior.setState(isExpanded ? 3 : 4);
                if (this.fadeEnabled) {
                    ((TransitionFactory) this.transitions).create(2, new Fade()).start(this.sheetView);
                    return;
                }
                return;
            }
            if (i == 3 || i == 4) {
                this.backdrop.setAlpha(1.0f);
            }
        }
    }

    @Override
    public final ViewGroup getContainer() {
        return this.sheetContainer;
    }

    public View getSheetView() {
        return this.sheetView;
    }

    public void initSheet() {
        this.backdrop.setOnClickListener(new ClickDispatcher(13, this));
        View view = this.sheetView;
        // Layer type 0 is View.LAYER_TYPE_NONE, which drops any hardware layer used while the
        // sheet was shown.
        view.setLayerType(0, null);
        this.backdrop.setLayerType(0, null);
        // Cleared before the waiters resume, so awaitHide calls made from then on return at once.
        this.isInteractive = false;
        // pending waiters are resumed newest first
        ArrayList items = this.showCallbacks.items;
        for (int i = items.size() - 1; i >= 0; i--) {
            ((ShowJob) items.get(i)).resume();
        }
        OnBackPressedDispatcherOwner slot = ViewTreeOnBackPressedDispatcherOwner.get(this.sheetView);
        // Back handling is registered only if the sheet's view tree has a dispatcher owner;
        // otherwise the sheet gets no back callback.
        OnBackPressedDispatcher dispatcher = slot != null ? slot.getOnBackPressedDispatcher() : null;
        if (dispatcher != null) {
            dispatcher.addCallback(this.lifecycle);
        }
    }

    @Override
    public final void dismiss() {
        // A second dismiss throws IllegalArgumentException.
        if (!(!this.isDismissing)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        super.dismiss();
        this.isDismissing = true;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // If the sheet is still showing, it is made hideable and animated to hidden, and the
        // follow-up task runs 200 ms later on the container's animation timeline. If it is already
        // hidden, the views are removed right away, unless they have already been removed.
        if (bottomSheetBehavior.getState() != 5) {
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setState(5);
            this.sheetContainer.postOnAnimationDelayed(new TaskRunnable(18, new WorkTask(14, this)), 200L);
        } else if (!this.isRemoved) {
            removeFromRoot();
        }
        // Detaches the back callback that initSheet may have registered.
        this.lifecycle.remove();
    }

    @Override
    public final void onGlobalLayout() {
        super.onGlobalLayout();
        // Set before posting, so the guard in setExpanded passes when the posted call runs after
        // this layout pass.
        this.isLaidOut = true;
        this.sheetContainer.post(() -> setExpanded(true));
    }
}
