package app.launcher;

/**
 * The scope a key is valid in; it declares no members.
 */
public interface KeyScope {
}
