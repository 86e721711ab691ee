package app.launcher;

/**
 * The profile settings the reminder and support presenters (and the pro presenter) are built with; they only hold it.
 */
public interface ProfileSettings {
}
