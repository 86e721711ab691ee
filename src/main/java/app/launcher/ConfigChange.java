package app.launcher;

/** A listener told when the remote config names a new category database version; it declares no members. */
public interface ConfigChange {
}
