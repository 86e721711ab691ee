package app.launcher;

/**
 * A request that is under way; it declares no members.
 */
public interface RequestCall {
}
