package app.launcher;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A label with word-break markers (U+0017) inserted where a line may wrap; the marker positions
 * in the plain text are worked out on first use when not handed in.
 */
public final class CoverArt {
    public static final WordBreakMarker Companion = new WordBreakMarker();

    public final String text;
    public final Lazy valueProvider;

    public CoverArt(String text, List breaks) {
        this.text = text;
        this.valueProvider = LazyKt.lazy(() -> new BreakPositionsTask(breaks, this).call());
    }
}
