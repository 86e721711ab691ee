package app.launcher;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/** What search and the recent-apps lists ask of the Sesame integration. */
public interface SesameBridge {
    boolean isAvailable();

    SesameShortcutItem getShortcutItem(SesameShortcut shortcut);
}
