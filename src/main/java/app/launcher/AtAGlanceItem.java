/*
 * Immutable styling record for one at-a-glance item: a parent text style, a horizontal span, a
 * divider height and two color resolvers for the item's icons.
 */
package app.launcher;

import dralalio.launcher.ataglance.AtAGlanceColorResolver;

public final class AtAGlanceItem extends StyleBase {
    public final TextStyleSpec parent;
    public final int spanX;
    public final int dividerHeight;
    public final AtAGlanceColorResolver primaryIcon;
    public final AtAGlanceColorResolver secondaryIcon;

    public AtAGlanceItem(TextStyleSpec parent, int spanX, int dividerHeight, AtAGlanceColorResolver primaryIcon, AtAGlanceColorResolver secondaryIcon) {
        this.parent = parent;
        this.spanX = spanX;
        this.dividerHeight = dividerHeight;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;

        SettingsOverrideException.Companion.getClass();
    }

    /**
     * Every instance reports the same fixed code 76 to StyleBase.
     */
    @Override
    public final int kindCode() {
        return 76;
    }
}
