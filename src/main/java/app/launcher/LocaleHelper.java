package app.launcher;

import android.os.LocaleList;

public final class LocaleHelper {
    /**
     * Wraps the current default locale list on every call; nothing is cached.
     */
    public static LocaleListWrapper getDefaultLocale() {
        LocaleList localeList = LocaleList.getDefault();
        return new LocaleListWrapper(localeList);
    }
}
