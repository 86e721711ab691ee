package app.launcher;

/**
 * A refresh source the reminder presenter (and the pro presenter) are built with; they only hold it.
 */
public interface RefreshSource {
}
