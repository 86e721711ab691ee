package dralalio.launcher.text;

import android.content.SharedPreferences;

/**
 * The preferences the text settings write to (font type, font file, scales), the ones FontManager
 * reads and watches.
 */
public final class TextPreferences {
    public final SharedPreferences preferences;

    public TextPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
