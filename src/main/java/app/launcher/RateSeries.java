/*
 * Abstract base that captures a media Format, a non-empty item list, an optional list of extras
 * and a rate derived from the factory's unit counts. Subclasses supply a snapshot, a name and a
 * handle.
 */
package app.launcher;

import androidx.media3.common.Format;

import java.util.Collections;

import java.math.RoundingMode;
import java.util.List;

public abstract class RateSeries {
    public final long ratePerSecond;
    public final List extras;
    public final ItemSeq items;
    public final Handle handle;
    public final Format source;

    public RateSeries(Format frameInfo, List list, HandleFactory handleFactory, List list2) {
        // An empty list fails this check before any field is set.
        ObjectUtils.check(!list.isEmpty());
        this.source = frameInfo;
        this.items = ItemSeq.of(list);
        this.extras = list2 == null ? Collections.emptyList() : Collections.unmodifiableList(list2);
        // The factory receives this object while ratePerSecond is still 0, because ratePerSecond
        // is assigned on the next line.
        this.handle = handleFactory.createHandle(this);
        this.ratePerSecond = RateMath.divide(handleFactory.amountUnits, 1000000L, handleFactory.elapsedUnits, RoundingMode.DOWN);
    }

    public abstract Snapshot getSnapshot();
    public abstract String getName();
    public abstract Handle getHandle();
}
