package app.launcher;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** The coroutine scope an activity's work runs in: its lifecycle scope, cancelled when it is destroyed. */
public final class ActivityKt {
    private ActivityKt() {
    }

    public static LifecycleCoroutineScope getScopeProvider(LifecycleOwner activity) {
        return LifecycleOwnerKt.getLifecycleScope(activity);
    }
}
