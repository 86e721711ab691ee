/*
 * Suspension frame for WallpaperResolver.resolveWallpaper. It stores the result it is resumed with
 * and marks its label. It then calls resolveWallpaper again, passing itself as the continuation so
 * the call can continue.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WallpaperContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final dralalio.launcher.theming.wallpaper.management.WallpaperResolver manager;

    public WallpaperContinuation(dralalio.launcher.theming.wallpaper.management.WallpaperResolver wallpaperManager,
            Continuation continuationBase) {
        super(continuationBase);
        this.manager = wallpaperManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed instead of belonging to a new call.
        this.label |= Integer.MIN_VALUE;
        obj = this.manager.resolveWallpaper(null, null, this);
        // A suspended marker is returned unchanged so the caller suspends as well. Any finished
        // value is passed through FailureState.box before it is returned.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : FailureState.box(obj);
    }
}
