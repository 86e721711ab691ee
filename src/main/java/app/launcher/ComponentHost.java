package app.launcher;

/**
 * The component that owns a set of lazily initialized parts and hands them on.
 */
public interface ComponentHost {
}
