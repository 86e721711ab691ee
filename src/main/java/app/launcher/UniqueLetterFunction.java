/*
 * Filter for ValueHolder3 items: returns the item when its text contains the letter and its key is
 * not yet in the shared set, and returns null otherwise.
 */
package app.launcher;

import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class UniqueLetterFunction implements Function1 {
    public final char letter;
    public final LinkedHashSet seen;

    public UniqueLetterFunction(char c, LinkedHashSet linkedHashSet) {
        this.letter = c;
        this.seen = linkedHashSet;
    }

    @Override
    public final Object invoke(Object obj) {
        ValueHolder3 valueHolder = (ValueHolder3) obj;
        String key = valueHolder.key;
        // The match is case-sensitive; with letter 'a', items (k1, "cat") and then (k1, "bat")
        // yield the first item, then null.
        if (!StringsKt.contains(valueHolder.text, this.letter, false) || this.seen.contains(key)) {
            return null;
        }
        this.seen.add(key);
        return valueHolder;
    }
}
