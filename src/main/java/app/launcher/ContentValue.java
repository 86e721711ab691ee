package app.launcher;

/**
 * Base of values that are compared by their content.
 */
public abstract class ContentValue {
}
