/*
 * Adapts the launcher's Haptics to TaskRegistry: each register call builds a pattern from the
 * fallback id and builder, and returns a Registration that plays it through perform.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A TaskRegistry whose patterns play on the launcher's Haptics. */
public class TaskRegistryImpl implements TaskRegistry {
    public final Haptics haptics;

    public TaskRegistryImpl(Haptics haptics) {
        this.haptics = haptics;
    }

    @Override
    public final Registration register(int fallback, Function1<? super AnimationTarget, Unit> build) {
        HapticEffect effect = this.haptics.pattern(fallback, build);
        return effect::perform;
    }
}
