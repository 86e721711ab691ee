package app.launcher;

/**
 * Type of one of the three values a {@link Triple} carries; nothing is called on it.
 */
public interface SecondValue {
}
