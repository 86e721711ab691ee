/*
 * Holds one resource's metadata as a mostly mutable record; only nameKey, resourceType and both
 * timestamps are fixed at construction.
 */
package app.launcher;

public final class ResourceEntry {
    public final String resourceType;
    public String description;
    public int rank;
    public int iconRes;
    public int flagsA;
    public int flagsB;
    public CoverArt owner;
    public String title;
    public int heightPx;
    public int widthPx;
    public final String nameKey;
    public final long lastUpdated;
    public final long firstUpdated;

    /**
     * Arguments come in a different order from the fields, with firstUpdated before lastUpdated
     * and widthPx before heightPx; flagsB is not set here and starts at 0.
     */
    public ResourceEntry(final int flagsA, final String nameKey, final String resourceType, final long firstUpdated, final long lastUpdated, final int rank, final String title, final CoverArt owner, final String description, final int iconRes, final int widthPx, final int heightPx) {
        this.flagsA = flagsA;
        this.nameKey = nameKey;
        this.resourceType = resourceType;
        this.firstUpdated = firstUpdated;
        this.lastUpdated = lastUpdated;
        this.rank = rank;
        this.title = title;
        this.owner = owner;
        this.description = description;
        this.iconRes = iconRes;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }
}
