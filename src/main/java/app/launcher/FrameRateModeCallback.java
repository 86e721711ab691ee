package app.launcher;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets up a Lottie view before its animation is set (ContentOptions' afterConfigure); kind picks
 * the setup. Kind 5 (the pop-up explanation): the animation plays at its own frame rate rather
 * than the screen's.
 */
public final class FrameRateModeCallback implements Function1<Object, Object> {
    public final int kind;

    public FrameRateModeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        if (kind != 5) {
            throw new IllegalArgumentException("No case " + kind);
        }
        ((LottieAnimationView) view).setUseCompositionFrameRate(true);
        return Unit.INSTANCE;
    }
}
