/*
 * Holds Kotlin's shared empty list as one constant for Java callers.
 */
package app.launcher;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's shared empty list. */
public final class EmptyListHolder {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyListHolder() {
    }
}
