package app.launcher;

/**
 * What hosts a list's items (the screen or popup showing them), handed to an item when its view
 * is clicked.
 */
public interface ItemHost {
}
