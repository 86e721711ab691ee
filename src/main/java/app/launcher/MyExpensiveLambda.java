package app.launcher;

import kotlin.jvm.functions.Function0;

/** Built on first use: 26, the haptics the wallpaper crop animator plays when a fling hits an edge. */
public final class MyExpensiveLambda implements Function0 {
    public final Object owner;
    public final int kind;

    public MyExpensiveLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new HapticsController(((WallpaperCropAnimator) owner).cropView.getContext());
    }
}
