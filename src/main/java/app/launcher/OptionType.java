package app.launcher;

/**
 * The options of an item's long-press menu. The order is fixed: the menu's builder, its click
 * handler and its layout pick rows by ordinal (35 is the row of pinned options, which takes the
 * place of 35 to 40, 36 to 40 are the options pinned as a row of icons, 41 the divider before the
 * launcher's own entries, 43 the Pro row).
 */
public enum OptionType {
    NO_UNINSTALL,
    INSTALL,
    EDIT_POP_UP_PROMINENT,
    EDIT_POP_UP_EXPANDED,
    SUGGESTIONS_REMOVE,
    SUGGESTIONS_ADD,
    BLACKLIST_REMOVE,
    FAVORITES_ADD,
    SHORTCUT_PIN_AND_ADD_TO_FAVORITES,
    SHORTCUT_PIN_AND_ADD_TO_APP_LIST,
    FAVORITES_EDIT,
    FAVORITES_ADD_FROM_BLACKLIST,
    FAVORITES_REMOVE,
    APP_INFO,
    USAGE_STATS,
    ADD_TO_CATEGORY,
    BLACKLIST_ADD,
    CALENDAR_LAUNCH_TIP,
    UNINSTALL,
    REMOVE_UNINSTALLED,
    MEDIA,
    EDIT_ICON_OR_NAME,
    WIDGET_MOVE_AND_RESIZE,
    WIDGET_RESIZE,
    WIDGET_EDIT,
    WIDGET_REPLACE_CLOCK,
    WIDGET_TWO_COLUMNS,
    WIDGET_FILL_SCREEN,
    WIDGET_ADD,
    WIDGET_REMOVE,
    SHORTCUT_REMOVE_FROM_APP_LIST,
    SHORTCUT_REMOVE_FROM_FEEDS,
    NIAGARA_BUTTON_TAP_ACTION,
    NIAGARA_BUTTON_SWIPE_UP_ACTION,
    NIAGARA_BUTTON_ICON_TYPE,
    /** The row of pinned options itself. */
    PINNED_ROW,
    /** Opens the launcher's settings panel on the home screen. */
    LAUNCHER_SETTINGS_PANEL,
    EDIT_PARENT_POP_UP,
    EDIT_ICON_OR_NAME_PROMINENT,
    BLACKLIST_ADD_ADVANCED,
    EXPORT_APK,
    LAUNCHER_DIVIDER,
    LAUNCHER_SETTINGS,
    /** The Pro row the launcher's own entries end with (its tap is the builder's pro text's click). */
    LAUNCHER_PRO_SCREEN
}
