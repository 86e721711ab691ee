/*
 * Forwards attach, key and lookup queries to the holder stored in current, answering false or the
 * shared EMPTY starter when none is set; the constructor registers a ScopeCallback with the given
 * ObserverHost.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicReference;

public final class ActiveScopeHolder {
    public final ObserverHost lifecycle;
    public final AtomicReference current;
    
    public static final TaskStarter EMPTY = new TaskStarter(15);

    public ActiveScopeHolder(ObserverHost lifecycleOwner) {
        this.lifecycle = lifecycleOwner;
        this.current = new AtomicReference<>(null);
        lifecycleOwner.addObserver(new ScopeCallback(8, this));
    }

    public final boolean isAttached() {
        // Delegation follows the chain of stored holders until one whose current is null, which
        // ends it with false, or EMPTY for lookup.
        ActiveScopeHolder currentScope = (ActiveScopeHolder) current.get();
        return currentScope != null && currentScope.isAttached();
    }

    public final boolean hasKey(String key) {
        ActiveScopeHolder currentScope = (ActiveScopeHolder) current.get();
        return currentScope != null && currentScope.hasKey(key);
    }

    public final TaskStarter lookup(String key) {
        ActiveScopeHolder currentScope = (ActiveScopeHolder) current.get();
        if (currentScope != null) {
            return currentScope.lookup(key);
        }
        return EMPTY;
    }
}
