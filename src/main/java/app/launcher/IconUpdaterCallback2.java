package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Small dialog callbacks merged into one class, picked by kind. Kind 9 is the cancel callback of
 * the "outdated app" prompt: cancelling just closes the prompt, which the dialog already does.
 */
public final class IconUpdaterCallback2 implements Function2 {
    public final int kind;

    public IconUpdaterCallback2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object argument) {
        return Unit.INSTANCE;
    }
}
