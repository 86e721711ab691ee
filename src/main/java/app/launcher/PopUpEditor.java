package app.launcher;


/**
 * Opens the editor of an item's pop-up (the details popup's EDIT_POP_UP_* rows, LauncherBackgroundTask
 * 1) over the screen the popup was opened from. The editor is not in these sources: no screen,
 * activity or dialog edits an item's pop-up, and nothing reads or writes a pop-up's items (the Feed
 * rows of type 1 are only read into DatabaseSnapshot.shortcuts).
 */
public final class PopUpEditor {
    public Object open(LauncherItem item, StyleCategoryLoader host, ActionParams options, Object continuation) {
        throw new UnsupportedOperationException("the pop-up editor is not in these sources");
    }
}
