package app.launcher;

import java.util.Random;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Makes the drawable shown in a slot; it may suspend while the drawable loads.
 */
public interface Provider {
    /**
     * Builds the drawable of the item id, telling listener when it changes; validCount and random
     * pick among the variants. Returns the drawable or the suspension marker.
     */
    Object createDrawable(int id, Function1 listener, int validCount, Random random, Continuation continuation);
}
