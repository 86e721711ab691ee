package app.launcher;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/**
 * A Sesame shortcut as the launcher lists it (search and recent shortcuts): the shortcut, the id
 * SesameIntegration gave it, and the icon size and shape it is drawn with.
 */
public final class SesameShortcutItem {
    public final SesameShortcut shortcut;
    public final int id;
    public final SesameIntegration integration;
    public final int iconSize;
    public final int iconShape;

    public SesameShortcutItem(SesameShortcut shortcut, int id, SesameIntegration integration, int iconSize,
            int iconShape) {
        this.shortcut = shortcut;
        this.id = id;
        this.integration = integration;
        this.iconSize = iconSize;
        this.iconShape = iconShape;
    }
}
