/*
 * Wraps text in CoverArt, either as it is or with a char 23 inserted at each break offset a
 * code-point scanner records, returning those offsets with it.
 */
package app.launcher;

import java.util.ArrayList;

public final class WordBreakMarker {
    public static CoverArt plain(String text) {
        // Unlike insertWordBreaks, this gives a null break list rather than an empty one.
        return new CoverArt(text, null);
    }

    // Inserts a U+0017 marker at every break position the scanner records.
    public static CoverArt insertWordBreaks(String text) {
        ArrayList breaks = new ArrayList<>();
        kotlin.jvm.internal.Ref.ObjectRef first = new kotlin.jvm.internal.Ref.ObjectRef();
        kotlin.jvm.internal.Ref.ObjectRef second = new kotlin.jvm.internal.Ref.ObjectRef();
        CodePointScanner scanner = new CodePointScanner(first, second, breaks, 2);
        int codePoint;
        // Stepping by charCount hands a surrogate pair to the scanner as one code point; offsets
        // stay UTF-16 indices.
        for (int offset = 0; offset < text.length(); offset += Character.charCount(codePoint)) {
            codePoint = Character.codePointAt(text, offset);
            scanner.accept(offset, codePoint);
        }
        if (breaks.isEmpty()) {
            return new CoverArt(text, kotlin.collections.CollectionsKt.emptyList());
        }
        StringBuilder builder = new StringBuilder(text);
        int size = breaks.size();
        int i = 0;
        while (i < size) {
            // every earlier marker shifts the position by one
            int intValue = ((Number) breaks.get(i)).intValue() + i;
            builder.insert(intValue, (char) 23);
            i++;
        }
        // The returned list holds the original offsets, not the shifted ones.
        return new CoverArt(builder.toString(), breaks);
    }
}
