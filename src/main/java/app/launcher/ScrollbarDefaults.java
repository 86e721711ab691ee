package app.launcher;

/**
 * The companion of SectionedScrollbar.
 */
public final class ScrollbarDefaults {
}
