package app.launcher;

/** What is shown over the screen, as ContextMenuSource.activeDialogs holds it. */
public enum DialogKind {
    /** The screen host shows one of the dialogs components post to it. */
    DIALOG
}
