package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Where a screen registers its haptic patterns (the purchase screen's host). */
public interface TaskRegistry {
    /**
     * The pattern whose primitives build queues on an AnimationTarget; fallback is the
     * HapticFeedbackConstants id played where primitives can't be composed.
     */
    Registration register(int fallback, Function1<? super AnimationTarget, Unit> build);
}
