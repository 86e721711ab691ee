package app.launcher;

/**
 * The database access ComponentParams hands on with the dialog host, navigator and terms
 * manager; held only, no caller reads members of it yet.
 */
public interface DatabaseAccess {
}
