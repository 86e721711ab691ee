package app.launcher;

/**
 * What a pull on the home list asks of the status bar (PullDownTouchListener): peek it while the
 * finger is past the pull line, hide it again when the finger goes back above.
 */
public enum StatusBarAction {
    PEEK_STATUS_BAR,
    HIDE_STATUS_BAR
}
