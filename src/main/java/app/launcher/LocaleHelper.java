/*
 * Returns the platform's current default locale list wrapped as an AndroidX LocaleListCompat.
 */
package app.launcher;

import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public final class LocaleHelper {
    public static LocaleListCompat getDefaultLocale() {
        LocaleList localeList = LocaleList.getDefault();
        return LocaleListCompat.wrap(localeList);
    }
}
