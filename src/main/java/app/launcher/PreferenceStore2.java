/*
 * Bundles SharedPreferences, a Context and a TranslationHolder, each assigned once in the
 * constructor; the fields are final, so these references never change afterwards.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore2 {
    public final Context context;
    public final SharedPreferences preferences;
    public final TranslationHolder translationHolder;

    public PreferenceStore2(SharedPreferences sharedPreferences, Context context, TranslationHolder translationHolder) {
        this.preferences = sharedPreferences;
        this.context = context;
        this.translationHolder = translationHolder;
    }
}
