/*
 * Declares an abstract color override whose subclasses turn a context and a palette role into a
 * boxed color integer, next to a shared object that Kotlin's lazy delegate builds on first access
 * in PUBLICATION thread-safety mode.
 */
package dralalio.launcher.ataglance;

import android.content.Context;

import app.launcher.LazyFactory;
import app.launcher.PaletteRole;
import app.launcher.SettingsSerializers;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class AtAGlanceColorResolver implements ColorOverride {
    public static final AtAGlanceStyleColor.Companion Companion = new AtAGlanceStyleColor.Companion();
    /**
     * Lazily created shared object, built once from SettingsSerializers(10).
     */
    public static final Object cache = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(10));

    public abstract Integer resolveColor(Context context, PaletteRole paletteRole);
}
