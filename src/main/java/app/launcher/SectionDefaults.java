package app.launcher;

import java.util.Collections;
import java.util.List;

/**
 * The sections of a scrollbar before any are known.
 */
public final class SectionDefaults {
    public static final List emptySections = Collections.emptyList();

    private SectionDefaults() {
    }
}
