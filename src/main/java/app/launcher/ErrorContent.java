package app.launcher;

/**
 * The picture at the top of a dialog sheet: a drawable resource, an optional tint, its size in
 * steps of 8dp and whether it is drawn on a round background.
 */
public final class ErrorContent {
    public final int iconRes;
    public final Integer tint;
    public final int size;
    public final boolean round;

    public ErrorContent(int iconRes, Integer tint, int size, boolean round) {
        this.iconRes = iconRes;
        this.tint = tint;
        this.size = size;
        this.round = round;
    }
}
