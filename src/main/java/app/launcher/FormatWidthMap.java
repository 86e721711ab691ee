package app.launcher;

/**
 * Maps a format order (1 wide, 2 narrow, 3 short), less one, to the branch that handles it.
 */
public final class FormatWidthMap {
    public static final int[] ordinals = {1, 2, 3};
}
