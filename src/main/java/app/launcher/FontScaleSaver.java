/*
 * Stores a newly chosen main font scale in the text preferences, but only when it differs from the
 * scale captured at creation.
 */
package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.text.TextPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FontScaleSaver implements Function3 {
    public final float scale;
    public final TextPreferences settings;

    public FontScaleSaver(final float scale, final TextPreferences settings) {
        this.scale = scale;
        this.settings = settings;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Object referenceHolder = o;
        final ConfirmResult confirmResult = (ConfirmResult)o2;
        final float floatValue = (float)o3;
        // Exact float comparison, so choosing the captured scale again writes nothing; apply saves
        // in the background without blocking the caller.
        if (this.scale != floatValue) {
            final SharedPreferences.Editor edit = this.settings.preferences.edit();
            edit.putFloat("dralalio.launcher.key.MAIN_FONT_SCALE", floatValue);
            edit.apply();
        }
        return Unit.INSTANCE;
    }
}
