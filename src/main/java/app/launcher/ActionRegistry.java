package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Runs an action for each flag of a mask, one single-bit flag at a time.
 */
public final class ActionRegistry {
    private ActionRegistry() {
    }

    /**
     * Calls action with each bit set in mask (as a Long), lowest bit first; 0x5 gives 1 then 4.
     */
    public static void register(long mask, Function1 action) {
        for (int i = 0; i < 64; i++) {
            long bit = 1L << i;
            if ((mask & bit) != 0) {
                action.invoke(bit);
            }
        }
    }
}
