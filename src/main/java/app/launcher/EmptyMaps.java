/*
 * Exposes Kotlin's shared empty map as one constant for Java callers.
 */
package app.launcher;

import java.util.Map;
import kotlin.collections.MapsKt;

/** The shared empty map. */
public final class EmptyMaps {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMaps() {
    }
}
