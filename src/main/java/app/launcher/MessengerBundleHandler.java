/*
 * Carries two untyped objects that each callback casts to the types it needs. As a transformer it
 * passes a failed future, or one whose bundle lacks the messenger key, through unchanged.
 * Otherwise it wraps the stored bundle with the RPC client and dispatches it. As a completion
 * handler it removes a pending call from a registry.
 */
package app.launcher;

import android.os.Bundle;

public final class MessengerBundleHandler implements FutureTransformer, FutureCompletionHandler {

    public final Object second;
    public final Object first;

    public MessengerBundleHandler(Object component1, Object secondComponent) {
        this.second = secondComponent;
        this.first = component1;
    }

    @Override
    public Object transform(VoidFuture voidFuture) {
        // The casts only succeed if the matching constructor put the objects in the expected
        // order, an RPC client and a bundle here.
        RpcClient rpcClient = (RpcClient) this.second;
        Bundle bundle = (Bundle) this.first;
        if (!voidFuture.isSuccessful()) {
            return voidFuture;
        }
        Bundle bundle1 = (Bundle) voidFuture.getValue();
        if (bundle1 == null || !bundle1.containsKey("google.messenger")) {
            return voidFuture;
        }
        // The stored bundle is sent, not the bundle the future returned; that bundle only decides
        // whether to dispatch.
        return rpcClient.wrap(bundle).dispatch(DispatchExecutor2.IMMEDIATE, LogTags.TAG);
    }

    @Override
    public void handle(VoidFuture voidFuture) {
        PendingCallRegistry registry = (PendingCallRegistry) this.first;
        PendingCall pendingCall = (PendingCall) this.second;
        // The map is changed only while holding the registry's lock.
        synchronized (registry.lock) {
            registry.map.remove(pendingCall);
        }
    }

    // Takes its arguments in the opposite order of the two-argument constructor
    public MessengerBundleHandler(Object component1, Object secondComponent, boolean z) {
        this.second = component1;
        this.first = secondComponent;
    }
}
