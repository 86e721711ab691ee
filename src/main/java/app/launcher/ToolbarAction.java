package app.launcher;

/** Actions the search toolbar asks its host activity to carry out. */
public enum ToolbarAction {
    SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT
}
