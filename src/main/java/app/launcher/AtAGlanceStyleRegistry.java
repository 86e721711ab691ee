/*
 * Builds one lookup table of predefined at-a-glance styles keyed by UUID. The constructor fills it
 * once, adding several style groups and then a preset list in a fixed order. putStyle guards every
 * insert against a repeated UUID, and findStyle resolves a stored UUID, falling back to the
 * default style when none is given.
 */
package app.launcher;

import dralalio.launcher.ataglance.AtAGlanceStylePresets;
import dralalio.launcher.ataglance.BasicStyle;
import dralalio.launcher.ataglance.HorizontalClockStyles;
import dralalio.launcher.ataglance.DayOfWeekStyles;
import dralalio.launcher.ataglance.MinimalistTextStyles;
import dralalio.launcher.ataglance.NoClockStyle;
import dralalio.launcher.ataglance.OverlapClockStyles;
import dralalio.launcher.ataglance.VerticalClockStyles;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Maps predefined style UUIDs to {@link AtAGlanceStyle} instances.
 */
public final class AtAGlanceStyleRegistry {

    /**
     * Keeps insertion order, so iterating it yields styles group by group in the order the
     * constructor adds them.
     */
    public final LinkedHashMap<String, AtAGlanceStyle> styles;
    public final BasicStyle.Serialized defaultStyle;

    public AtAGlanceStyleRegistry() {
        LinkedHashMap<String, AtAGlanceStyle> styles = new LinkedHashMap<>();
        Iterator it;

        // If any group repeats a UUID already added, construction stops with
        // IllegalArgumentException, because putStyle throws instead of overwriting.
        for (Object style : ClassicStyleSource.STYLES) {
            putStyle(styles, (AtAGlanceStyle) style);
        }
        for (Object style : BasicStyles.allStyles) {
            putStyle(styles, (AtAGlanceStyle) style);
        }
        putStyle(styles, new NoClockStyle.Serialized());
        for (Object style : dralalio.launcher.ataglance.BasicStyles.remoteFontStyles) {
            putStyle(styles, (AtAGlanceStyle) style);
        }
        for (Object style : HorizontalClockStyles.allStyles) {
            putStyle(styles, (AtAGlanceStyle) style);
        }
        for (Object style : OverlapClockStyles.ALL_STYLES) {
            putStyle(styles, (AtAGlanceStyle) style);
        }
        for (Object style : DayOfWeekStyles.ALL) {
            putStyle(styles, (AtAGlanceStyle) style);
        }
        for (Object style : VerticalClockStyles.ALL_STYLES) {
            putStyle(styles, (AtAGlanceStyle) style);
        }
        for (Object style : MinimalistTextStyles.ALL_STYLES) {
            putStyle(styles, (AtAGlanceStyle) style);
        }

        // Presets are added last, so a preset that reuses the UUID of any earlier group style
        // makes the constructor fail.
        it = AtAGlanceStylePresets.presets.iterator();
        while (it.hasNext()) {
            putStyle(styles, (AtAGlanceStyle) it.next());
        }

        // The field is assigned only after every insert has succeeded.
        this.styles = styles;
        this.defaultStyle = BasicStyles.systemStyle;
    }

    /**
     * Checks for an existing entry under the style's UUID and rejects the second style rather than
     * letting it replace the first.
     */
    public static final void putStyle(LinkedHashMap<String, AtAGlanceStyle> styles, AtAGlanceStyle style) {
        AtAGlanceStyle duplicate = styles.get(style.getUuid());
        if (duplicate == null) {
            styles.put(style.getUuid(), style);
        } else {
            // The message names both colliding styles by their info, which identifies the two
            // sources that share the UUID.
            throw new IllegalArgumentException(("Duplicate predefined AtAGlanceStyle UUID '" + style.getUuid() + "' for styles '" + (duplicate.getInfo()) + "' and '" + (style.getInfo()) + "'").toString());
        }
    }

    /**
     * A null UUID yields defaultStyle, while a UUID that is not registered yields null from the
     * map.
     */
    public final AtAGlanceStyle findStyle(String uuid) {
        if (uuid == null) {
            return this.defaultStyle;
        }
        return this.styles.get(uuid);
    }
}
