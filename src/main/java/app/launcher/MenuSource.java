package app.launcher;

/**
 * A menu source the reminder presenter (and the pro presenter) are built with; they only hold it.
 */
public interface MenuSource {
}
