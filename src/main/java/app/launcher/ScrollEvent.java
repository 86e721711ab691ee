package app.launcher;

/**
 * Requests of the home scroll presenter to the home activity's list.
 */
public enum ScrollEvent {
    SCROLL_TO_ITEM_INFO,
    SCROLL_TO_TOP,
    ALPHABET_SCROLL_CANCEL
}
