package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * What the long-press menu runs to show all of an item's options (the menu's "more" entry).
 */
public interface ActionLauncher extends Function0 {
}
