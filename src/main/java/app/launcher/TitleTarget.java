package app.launcher;

/**
 * The view a composed title is shown in.
 */
public interface TitleTarget {
}
