package app.launcher;

/**
 * A segment of the minimalist clock's inner text that reacts to taps (the time): the clock view
 * records its area while drawing it, and a tap inside that area is a click on the clock.
 */
public final class HighlightedSegment extends NamedItem {
    public HighlightedSegment(String name) {
        super(name);
    }
}
