package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Holds the scope its controller's coroutines are launched in.
 */
public class CoroutineScopeHolder2 {
    public final CoroutineScope scope;
    /** Cleared when the sheet that owns this holder is closed by its button. */
    public boolean active = true;

    public CoroutineScopeHolder2(CoroutineScope scope) {
        this.scope = scope;
    }

    /** Cancels the coroutines launched in the scope. */
    public final void cancel() {
        CoroutineScopeKt.cancel(this.scope, null);
    }
}
