/*
 * Continuation state for WallpaperApplier.applyWallpaper. On resume it stores the incoming result,
 * sets the sign bit of resumeFlags and calls applyWallpaper again with itself, which carries the
 * saved fields between suspensions.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingInvokeContinuation extends ContinuationImpl {
    public ContinuationOwner receiver;
    public final WallpaperApplier scope;
    public Object result;
    public int stateIndex;
    public int resumeFlags;
    public int loopCount;

    public SuspendingInvokeContinuation(WallpaperApplier scope, Continuation continuation) {
        super(continuation);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        Object result = WallpaperApplier.applyWallpaper(this.scope, 0, this);
        // The suspended marker is passed up unchanged, so the caller stays suspended.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        // Any finished result goes through FailureState.box before it is returned.
        return FailureState.box(result);
    }
}
