package app.launcher;

import java.util.List;

/**
 * What the most-used ranking found: the labels of the most-used apps in rank order and the
 * overall usage level.
 */
public final class DecayResult {
    public final List items;
    public final int highUsageCount;

    public DecayResult(List items, int highUsageCount) {
        this.items = items;
        this.highUsageCount = highUsageCount;
    }
}
