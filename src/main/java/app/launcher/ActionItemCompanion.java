package app.launcher;

/**
 * Companion of the action items.
 */
public final class ActionItemCompanion {
}
