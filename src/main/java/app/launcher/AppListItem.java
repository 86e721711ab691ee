package app.launcher;

/**
 * A list row that stands for an app.
 */
public interface AppListItem {
}
