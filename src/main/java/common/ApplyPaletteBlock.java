/*
 * Runs one call to ThemeManager.refreshWallpaperColors as a two-state coroutine. create copies the
 * captured arguments into a fresh instance for each start, and invoke builds that instance and
 * runs it at once. invokeSuspend makes the call in state 0 and passes on the suspended marker if
 * the call suspends. When it is resumed in state 1, it only rethrows a failure and then returns
 * Unit.
 */
package common;

import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.theming.WallpaperColorPalette;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine applyPalette launches in the theme manager's scope: it reads the wallpaper's
 * colours again through ThemeManager.refreshWallpaperColors with the arguments it was given.
 */
public final class ApplyPaletteBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means not started and 1 means waiting for refreshWallpaperColors. Any other value reaching
     * invokeSuspend throws IllegalStateException.
     */
    public int label;
    public final ThemeManager manager;
    public final boolean force;
    public final boolean skipRefresh;
    public final Integer which;
    public final WallpaperColorPalette palette;

    public ApplyPaletteBlock(ThemeManager manager, boolean force, boolean skipRefresh, Integer which,
                             WallpaperColorPalette palette, Continuation completion) {
        // Arity 2 matches Function2: invoke takes the scope and the completion.
        super(2, completion);
        this.manager = manager;
        this.force = force;
        this.skipRefresh = skipRefresh;
        this.which = which;
        this.palette = palette;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplyPaletteBlock(this.manager, this.force, this.skipRefresh, this.which, this.palette, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ApplyPaletteBlock) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // The label moves to 1 before the call. A resume after suspension therefore lands in
            // the second branch rather than calling refreshWallpaperColors again.
            this.label = 1;
            if (this.manager.refreshWallpaperColors(this.force, this.skipRefresh, this.which, this.palette, this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
