package app.launcher;

import java.util.Collections;
import java.util.List;

/** The weather strip's tiles without a weather summary: none. */
public final class EmptyTileList {
    public static final List EMPTY = Collections.emptyList();

    private EmptyTileList() {
    }
}
