/*
 * Ranks search results for a query, working out once at construction whether the query appears as
 * a whole word in the label text.
 */
package app.launcher;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class WordMatchComparable implements Comparable<WordMatchComparable> {
    public final ValueHolder3 label;
    public final SearchItem item;
    public final boolean matchesWord;

    public WordMatchComparable(final ValueHolder3 label, final SearchItem item, final String value) {
        this.label = label;
        this.item = item;
        final String text = label.text;
        // Case-sensitive search for the first occurrence only; later occurrences are never
        // checked.
        final int index = StringsKt.indexOf(text, value, 0, false);
        boolean matches;
        if (index >= 0) {
            final int n = index + value.length();
            // Both neighbours must be a text edge or a non-word character; for text "my car" and
            // value "car", index is 3 and n is 6, which equals the length, so the result depends
            // only on isWordChar(' ').
            matches = (index == 0 || !ScopeProvider.isWordChar(text.charAt(index - 1))) && (n == text.length() || !ScopeProvider.isWordChar(text.charAt(n)));
        }
        else {
            matches = false;
        }
        this.matchesWord = matches;
    }

    // Whole-word matches first, then the selectors in order, then the cover key
    @Override
    public final int compareTo(final WordMatchComparable wordMatchComparable) {
        // Negating puts true before false: Boolean.compare(true, false) is 1, which becomes -1.
        int n = -Boolean.compare(this.matchesWord, wordMatchComparable.matchesWord);
        if (n != 0) {
            return n;
        }
        final SearchItem otherItem = wordMatchComparable.item;
        final ValueSelector[] array = { LabelSelector.INSTANCE, ItemSelector.INSTANCE };
        n = 0;
        for (int i = 0; i < array.length; i++) {
            // Kotlin's compareValues sorts null before non-null, and the first selector that
            // differs decides.
            final int result = ComparisonsKt.compareValues((Comparable) array[i].select(this.item), (Comparable) array[i].select(otherItem));
            if (result != 0) {
                n = result;
                break;
            }
        }
        if (n != 0) {
            return n;
        }
        return this.label.cover.getKey().compareTo(wordMatchComparable.label.cover.getKey());
    }
}
