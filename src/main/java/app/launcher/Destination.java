/*
 * Navigation targets, with NONE declared first so its ordinal is 0.
 */
package app.launcher;

public enum Destination {
    NONE,
    HOME,
    ALL,
    BLACKLIST,
    SEARCH,
    CUSTOM_ICON,
    WIDGET_PREVIEW,
    SHORTCUT_PREVIEW,
    EDIT_FEED,
    CREDITS,
    CUSTOM_ICON_OVERVIEW,
    YEARLY_USAGE_STATS,
    DEEP_SEARCH_ENGINES,
    ANYCON_VOTING,
    EDIT_HOME_SCREEN
}
