/*
 * Provides static wrappers for setting a TextView's text locales and for building a LocaleList
 * from language tags.
 */
package app.launcher;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleHelper2 {
    public static void setTextLocales(TextView textView, LocaleList locales) {
        textView.setTextLocales(locales);
    }

    /**
     * The string is a comma-separated list of BCP 47 tags, for example "en-US,fr".
     */
    public static LocaleList forLanguageTags(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }
}
