package app.launcher;

/**
 * An item the launcher lists, named by its label and identified by its key.
 */
public interface LauncherItem {
    String getLabel();

    ItemKey getItemKey();
}
