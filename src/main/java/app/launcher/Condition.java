package app.launcher;

/**
 * A test on one value.
 */
public interface Condition {
    boolean apply(Object obj);
}
