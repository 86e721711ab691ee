/*
 * Keeps the state of a suspended loadThemeWallpaper call so it can be resumed. invokeSuspend
 * stores the resumed value, marks label as a resume, and calls the loader again with null
 * arguments and this continuation.
 */
package app.launcher;

import dralalio.launcher.theming.wallpaper.WallpaperLoader;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WallpaperContinuation2 extends ContinuationImpl {

    public final WallpaperLoader loader;
    public int label;
    public Object result;

    public WallpaperContinuation2(WallpaperLoader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadThemeWallpaper = this.loader.loadThemeWallpaper(null, null, this);
        // The suspension marker is passed through as it is; any other result is wrapped by
        // FailureState.box before it is returned.
        return loadThemeWallpaper == CoroutineSingletons.COROUTINE_SUSPENDED ? loadThemeWallpaper : FailureState.box(loadThemeWallpaper);
    }
}
