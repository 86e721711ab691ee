package app.launcher;


/**
 * Opens the editor of an item's pop-up (the details popup's EDIT_POP_UP_* rows, LauncherBackgroundTask
 * 1) over the screen the popup was opened from. The editor is not in these sources.
 */
public final class PopUpEditor {
    public Object open(LauncherItem item, StyleCategoryLoader host, ActionParams options, Object continuation) {
        throw new UnsupportedOperationException("the pop-up editor is not in these sources");
    }
}
