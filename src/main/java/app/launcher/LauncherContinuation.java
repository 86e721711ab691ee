/*
 * Holds the suspended state of RestoreService.restore and calls restore again when resumed.
 */
package app.launcher;

import dralalio.launcher.util.exception.PvException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LauncherContinuation extends ContinuationImpl {
    public int stateFlags;
    public Object result;
    public PurchaseRecord stateHolder;
    public final RestoreService restoreService;

    public LauncherContinuation(RestoreService service, Continuation continuationBase) {
        super(continuationBase);
        this.restoreService = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the resumed value, sets the sign bit of stateFlags, then calls restore with null
        // as its first argument and this object as its continuation.
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.restoreService.restore(null, this);
    }
}
