package app.launcher;

/**
 * Common base of the serialized formats; it declares no members.
 */
public abstract class FormatBase {
}
