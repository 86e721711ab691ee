package app.launcher;

/**
 * An item shown inside a folder: the menu opened on it also edits the folder item.
 */
public final class FolderParentItem implements ItemProvider {
    public final AppItem item;

    public FolderParentItem(AppItem item) {
        this.item = item;
    }
}
