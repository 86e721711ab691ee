/*
 * Runs one of two coroutine bodies picked by kind, casting the captured object to the type that
 * body needs: a WallpaperManager for the id read, or a Deferred to await. label keeps kind 22's
 * place across a suspension, so the body runs again on resume and skips ahead.
 */
package app.launcher;

import android.app.WallpaperManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Deferred;

/**
 * Small coroutine blocks of the wallpaper id query; kind picks the block: 16 reads the home-screen
 * wallpaper id, 22 waits for a deferred result (the id read by a block of kind 16).
 */
public final class SharedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object captured;
    public final int kind;
    public int label;

    public SharedLambda(Object captured, Continuation continuation, int kind) {
        super(2, continuation);
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each invoke makes a fresh copy, so label starts at 0 for every run.
        return new SharedLambda(this.captured, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SharedLambda) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 16:
                ResultKt.throwOnFailure(result);
                // Finishes without suspending and returns the id directly.
                return DelayUtil.getWallpaperId((WallpaperManager) this.captured);
            case 22:
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label == 0) {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    // Passing this as the continuation makes the await resume invokeSuspend with
                    // label 1, where result is the awaited value. The suspended marker is handed
                    // up unchanged.
                    result = ((Deferred) this.captured).await(this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else if (this.label == 1) {
                    ResultKt.throwOnFailure(result);
                } else {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                return result;
            default:
                // Any other kind fails at once, so kind must be 16 or 22.
                throw new IllegalArgumentException("No block of kind " + this.kind);
        }
    }
}
