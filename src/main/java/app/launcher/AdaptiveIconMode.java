package app.launcher;

/**
 * The enum of the launcher config message's adaptive icon field; the message info refers to its
 * class, and no code reads its values.
 */
public enum AdaptiveIconMode {
}
