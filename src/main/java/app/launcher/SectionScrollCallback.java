package app.launcher;

/**
 * Told when the home layout spec moved the list (its scroll offset or range changed).
 */
public interface SectionScrollCallback {
    void onScrollPositionChanged(ScaleSpec spec);
}
