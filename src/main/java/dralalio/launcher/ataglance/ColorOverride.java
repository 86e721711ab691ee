package dralalio.launcher.ataglance;

import android.content.Context;

import app.launcher.PaletteRole;

/**
 * A colour a style sets in place of the theme's own (the flip clock's text and background): any of
 * the AtAGlanceStyleColor kinds, resolved for a palette role when the clock is drawn.
 */
public interface ColorOverride {
    Integer resolveColor(Context context, PaletteRole paletteRole);
}
