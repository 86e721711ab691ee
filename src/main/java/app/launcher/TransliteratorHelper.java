/*
 * Creates ICU transliterators and lists their IDs. It calls android.icu.text.Transliterator
 * directly when a feature flag allows it and goes through reflection otherwise. Failures are
 * logged and become a null result or an empty enumeration, so callers must check for those rather
 * than catch exceptions.
 */
package app.launcher;

import android.icu.text.Transliterator;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Enumeration;

public final class TransliteratorHelper {
    public static final TransliteratorHelper INSTANCE = new TransliteratorHelper();

    public static TransliteratorWrapper createTransliterator(String str) {
        try {
            if (FeatureFlags.icuAvailable) {
                Transliterator instance = Transliterator.getInstance(str);
                return new IcuTransliterator(instance);
            }
            // Reflective fallback when the ICU classes cannot be referenced directly
            Class<?> cls = Class.forName("android.icu.text.Transliterator");
            Method method = cls.getMethod("getInstance", String.class);
            Method method2 = cls.getMethod("transliterate", String.class);
            if (method == null || method2 == null) {
                return null;
            }
            // getInstance is static, so it is invoked with a null receiver. The looked-up
            // transliterate method is stored with the instance in the returned wrapper.
            Object invoke = method.invoke(null, str);
            if (invoke == null) {
                return null;
            }
            return new ActionModeCallbackWrapper(invoke, false, method2, 23);
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    public static Enumeration getAvailableIds() {
        try {
            if (!FeatureFlags.icuAvailable) {
                Method method = Class.forName("android.icu.text.Transliterator").getMethod("getAvailableIDs", new Class[0]);
                if (method == null) {
                    return Collections.emptyEnumeration();
                }
                // The reflective result is cast to Enumeration; a result of another type throws
                // and ends in the catch below.
                Object invoke = method.invoke(null, new Object[0]);
                return (Enumeration) invoke;
            }
            Enumeration availableIDs = Transliterator.getAvailableIDs();
            return availableIDs;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return Collections.emptyEnumeration();
        }
    }
}
