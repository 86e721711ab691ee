package app.launcher;

/**
 * This class has no members.
 */
public final class Placeholder {
}
