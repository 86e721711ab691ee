/*
 * Runs one detach or cancel step, picked by caseIndex, each time it is invoked. Most cases take a
 * listener, observer or callback (argument) off the object that holds it (target), and some also
 * cancel or clean up that target. Case 9 instead reacts to a location-availability answer. It
 * either starts a location call whose outcome resumes a pending continuation, or fails that
 * continuation at once. handleFailure resumes the continuation kept in argument with an IO error.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.view.View;

import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.weather.location.ExpectedNoLocationException;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.location.LocationAvailability;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * The cases of the shrinker-merged CancelHandler that no caller constructs (its only caller,
 * BottomSheetDialogBase, builds cases 11 and 12), and its unused OkHttp failure callback.
 * One Function1 type covers many unrelated cleanups. caseIndex picks the case, and target and
 * argument must have the types that case casts to, or apply throws ClassCastException.
 */
public final class CancelHandlerOrphans implements Function1 {

  /** Selects the branch taken by {@link #apply} */
  public final int caseIndex;

  /** The object the selected branch of {@link #apply} works on */
  public final Object target;

  /** The value the selected branch of {@link #apply} hands to the target */
  public final Object argument;

  /**
   * Nothing is checked here: a wrong type for target or argument shows up only when invoke reaches
   * the cast for this caseIndex.
   */
  public CancelHandlerOrphans(int caseIndex, Object target, Object argument) {
    this.caseIndex = caseIndex;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final Object invoke(Object arg0) {
    // Every case except 9 ignores arg0, detaches argument from target and returns Unit.
    switch (this.caseIndex) {
        case 0:
            {
                ((AwaitableState)this.target).waiters.remove((StateWaiter)this.argument);
                return Unit.INSTANCE;
            }
        case 1:
            {
                LottieAnimationView view = (LottieAnimationView)this.target;
                view.removeAnimatorListener((AnimationCompletionListener)this.argument);
                return Unit.INSTANCE;
            }
        case 2:
            {
                // The listener is removed before cancel, because ValueAnimator.cancel notifies its
                // listeners of the cancel and end, and this one would otherwise be told the
                // animation completed.
                ValueAnimator animator = (ValueAnimator)this.target;
                animator.removeListener((AnimationCompletionListener)this.argument);
                animator.cancel();
                return Unit.INSTANCE;
            }
        case 3:
            {
                ObserverHost host = (ObserverHost)this.target;
                host.removeObserver((HostObserver)this.argument);
                host.cleanUp();
                return Unit.INSTANCE;
            }
        case 4:
            {
                // Any Throwable from cancelling is swallowed, so the cleanup still returns Unit
                // when the call is already finished or in a bad state.
                try {
                    ((HttpCall)this.target).cancel();
                } catch (Throwable t) {
                    // failures while cancelling are ignored
                }
                return Unit.INSTANCE;
            }
        case 5: {
            // Cases 5 and 6 make the same call and differ only in the type argument is cast to.
            TaskCancellation.cancel((AppCompatHost)this.target, (ReferenceHolder)this.argument, false, null, 4);
            return Unit.INSTANCE;
        }
        case 6: {
            TaskCancellation.cancel((AppCompatHost)this.target, (TitleBuilderCoroutine)this.argument, false, null, 4);
            return Unit.INSTANCE;
        }
        case 7: {
            ((StateDispatcher)this.target).callbacks.remove((StateCallback)this.argument);
            return Unit.INSTANCE;
        }
        case 8: {
            // unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
            // registered, for example one already removed. That is logged, so running this cleanup
            // twice does not crash.
            try {
                ((Collectable)this.target).getConnectivityManager().unregisterNetworkCallback((NetworkStateCallback)this.argument);
            } catch(IllegalArgumentException ex) {
                ErrorLogger.log(ex);
            }
            return Unit.INSTANCE;
        }
        case 9: {
            // Only this case reads arg0, and it must be a LocationAvailability or the cast throws.
            LocationAvailability locationAvailability = (LocationAvailability)arg0;
            PendingContinuation cal = (PendingContinuation)this.argument;
            if(locationAvailability.isLocationAvailable()) {
                ApiCallBuilder builder = ApiCallBuilder.builder();
                builder.operation = LegacyBackdropRenderer.INSTANCE;
                builder.methodKey = 2414;
                // Whichever way the task ends, cal is resumed: on success through
                // ContinuationResumer, on failure through FailureResumer, both delivered on the
                // MAIN executor.
                PendingTask task = ((LocationClient)this.target).doCall(0, builder.build());
                ContinuationResumer listener = new ContinuationResumer(cal, 2);
                TaskDispatcher task2 = new TaskDispatcher(18, listener);
                task.addSuccessListener(CallbackExecutors.MAIN, task2);
                task.addFailureListener(CallbackExecutors.MAIN, new FailureResumer(cal));
            } else {
                // When no location is available, the client is not called and the continuation
                // fails straight away.
                ExpectedNoLocationException exception = new ExpectedNoLocationException(2, null);
                cal.resumeWith(kotlin.ResultKt.createFailure(exception));
            }
            return Unit.INSTANCE;
        }
        case 10: {
            ((FeatureToggle)this.target).listeners.remove((ToggleListener)this.argument);
            return Unit.INSTANCE;
        }
        case 13:
            {
                ((LauncherModel)((ModelHolder)this.target).model).scheduler.remove((ModelTask)this.argument);
                return Unit.INSTANCE;
            }
        case 14:
            {
                ((ThemeManager)this.target).listeners.remove((WallpaperChangeTask)this.argument);
                return Unit.INSTANCE;
            }
        // This branch serves every index without its own case, including 11 and 12, so target must
        // then be a View.
        default:
            {
                ((View)this.target).getViewTreeObserver().removeOnGlobalLayoutListener(((OneShotLayoutListener)this.argument));
                return Unit.INSTANCE;
            }
        }
  }

  public void handleFailure(HttpCall request, IOException e) {
    // Failures of a request already cancelled are dropped, so the continuation is resumed only for
    // calls still running.
    if(!request.canceled) {
      ((CancellableContinuationImpl)this.argument).resumeWith(kotlin.ResultKt.createFailure(e));
    }
  }

}
