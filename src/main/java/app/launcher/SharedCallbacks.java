/*
 * Text helpers: joinWithLimit joins mapped items with commas under a cap, and getFontDisplayName
 * turns a font name into spaced, capitalized words through splitCamelCase, or falls back to a
 * string resource when the name is null or empty.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Joins labels for messages and names fonts (FontNameResolver); the merged callbacks nothing calls
// stand in SharedCallbacksOrphans.
public final class SharedCallbacks {
    public static String joinWithLimit(Iterable iterable, int limit, String prefix, Function1 function) {
        StringBuilder sb = new StringBuilder();
        if (prefix != null) {
            sb.append(prefix);
        }
        int count = 0;
        for (Object element : iterable) {
            count++;
            if (limit >= 0 && count > limit) {
                break;
            }
            if (count > 1) {
                sb.append(", ");
            }
            sb.append((CharSequence) function.invoke(element));
        }
        // A negative limit means no cap; otherwise the remainder is recounted over the whole
        // iterable, so [a, b, c] with limit 2 gives "a, b +1".
        if (limit >= 0 && limit < count) {
            sb.append(" +" + (CollectionsKt.count(iterable) - limit));
        }
        return sb.toString();
    }

    public static String getFontDisplayName(Context context, String str) {
        if (str != null && !StringSearch.isEmpty(str)) {
            // If a "." separator is found, only the text before it is spaced out.
            int indexOfSeparator = StringSearch.indexOfSeparator(str, 6, ".");
            return splitCamelCase(indexOfSeparator != -1 ? str.substring(0, indexOfSeparator) : str, true).toString();
        }
        return context.getString(R.string.font_name_fallback);
    }

    public static StringBuilder splitCamelCase(String str, boolean z) {
        StringBuilder sb = new StringBuilder(str.length() + 1);
        boolean hasLowerCase = false;
        // With z set, uppercase letters start words only if a lowercase letter exists, so ABC
        // becomes Abc rather than A B C.
        if (z) {
            for (int index = 0; index < str.length(); index++) {
                char charAt = str.charAt(index);
                if (Character.isLetter(charAt) && Character.isLowerCase(charAt)) {
                    hasLowerCase = true;
                    break;
                }
            }
        }
        boolean wordStart = true;
        boolean afterDigit = false;
        for (int index = 0; index < str.length(); index++) {
            char charAt = str.charAt(index);
            // Example: Roboto2Bold gives Roboto 2 Bold, since the digit gets a space after letters
            // and the uppercase B opens a new word.
            if (Character.isDigit(charAt)) {
                if (!wordStart && !afterDigit) {
                    sb.append(' ');
                }
                sb.append(charAt);
                afterDigit = true;
            } else if (charAt != '_' && charAt != '-' && charAt != '.' && charAt != ' ') {
                if (hasLowerCase && !wordStart && Character.isUpperCase(charAt)) {
                    sb.append(' ');
                    wordStart = true;
                }
                sb.append(wordStart ? Character.toUpperCase(charAt) : Character.toLowerCase(charAt));
                wordStart = false;
            } else if (!wordStart) {
                sb.append(' ');
                wordStart = true;
            }
        }
        return sb;
    }
}
