package app.launcher;

import android.graphics.Rect;

/**
 * Where the side scrollbar is on screen: the box of its handle area and of its track.
 */
public final class SectionBounds {
    public final Rect handleBounds;
    public final Rect trackBounds;

    public SectionBounds(Rect handleBounds, Rect trackBounds) {
        this.handleBounds = handleBounds;
        this.trackBounds = trackBounds;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SectionBounds && handleBounds.equals(((SectionBounds) o).handleBounds)
                && trackBounds.equals(((SectionBounds) o).trackBounds);
    }

    @Override
    public int hashCode() {
        return handleBounds.hashCode() * 31 + trackBounds.hashCode();
    }
}
