package app.launcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Forwards lifecycle start and stop events to the registered callbacks, and lets a coroutine wait
 * in the list until it is called back.
 */
public final class StateDispatcher implements LifecycleEventObserver {
    public int ownerHash;
    public final CallbackList callbacks = new CallbackList();

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int ordinal = event.ordinal();
        CallbackList callbacks = this.callbacks;
        // Only ordinals 1 and 4 are acted on; every other event is ignored.
        switch (ordinal) {
            case 1:
                {
                    // remember which owner started so only its stop is forwarded
                    ownerHash = owner.hashCode();
                    ArrayList items = callbacks.items;
                    // Callbacks run from the last added to the first, so the newest registration
                    // sees the event before older ones.
                    if (!items.isEmpty()) {
                        int index = items.size() - 1;
                        if (index >= 0) {
                            while (true) {
                                int next = index - 1;
                                ((StateCallback) items.get(index)).onStart();
                                if (next < 0) {
                                    return;
                                }
                                index = next;
                            }
                        }
                    }
                    return;
                }
            case 4:
                // A stop from an owner other than the one last started is dropped, which keeps a
                // stale owner from stopping the callbacks.
                if (owner.hashCode() == ownerHash) {
                    ArrayList items = callbacks.items;
                    if (!items.isEmpty()) {
                        int index = items.size() - 1;
                        if (index >= 0) {
                            while (true) {
                                int next = index - 1;
                                ((StateCallback) items.get(index)).onStop();
                                if (next < 0) {
                                    break;
                                }
                                index = next;
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the suspend marker while the wait is pending, or the unit value if the waiter
     * already has a result.
     */
    public final Object await(SuspendContinuation continuation) {
        CancellableWaiter waiter = new CancellableWaiter(1, IntrinsicsKt.intercepted(continuation));
        waiter.initCancellability();
        WaitingCallback callback = new WaitingCallback(this, waiter);
        // The callback is added before the cancellation hook is set, so the hook always has an
        // entry to remove.
        callbacks.add(callback);
        // drops the callback again when the wait is cancelled
        waiter.onCancellation(new MultiAction(7, this, callback));
        Object result = waiter.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
