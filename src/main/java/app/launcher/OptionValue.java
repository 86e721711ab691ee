package app.launcher;

/**
 * The value of an option; it declares no members.
 */
public interface OptionValue {
}
