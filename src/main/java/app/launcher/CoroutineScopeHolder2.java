package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the scope its controller's coroutines are launched in.
 */
public class CoroutineScopeHolder2 {
    public final CoroutineScope scope;

    public CoroutineScopeHolder2(CoroutineScope scope) {
        this.scope = scope;
    }
}
