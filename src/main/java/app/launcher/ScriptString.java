/*
 * Script string whose conversions follow the script rules. Blank text counts as 0, number-like
 * text is parsed and anything else gives NaN. Only an empty string is false. Its keys are the
 * indexes of its characters. Equality compares the text.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A script string. Strings are immutable, so a copy is the string itself.
 */
public final class ScriptString implements ScriptValue {
    public final String value;

    public ScriptString(String value) {
        this.value = value;
    }

    @Override
    public ScriptValue deepCopy() {
        return this;
    }

    /** Blank text is 0, text that isn't a number is NaN. */
    @Override
    public Double asNumber() {
        // Trimmed first, so " 42 " gives 42.0 and "   " counts as blank.
        String text = value.trim();
        if (text.isEmpty()) {
            return 0.0;
        }
        try {
            // Double.valueOf also accepts forms such as "1e3" (1000.0) and "Infinity"; "abc"
            // throws and becomes NaN.
            return Double.valueOf(text);
        } catch (NumberFormatException notANumber) {
            return Double.NaN;
        }
    }

    @Override
    public Boolean asBoolean() {
        // Not trimmed, so " " is true; only "" is false.
        return !value.isEmpty();
    }

    @Override
    public String asString() {
        return value;
    }

    /** A string's keys are the indexes of its characters. */
    @Override
    public Iterator keyIterator() {
        // Builds a fresh list on every call, so "ab" yields keys "0" and "1" as new ScriptStrings.
        ArrayList indexes = new ArrayList();
        for (int i = 0; i < value.length(); i++) {
            indexes.add(new ScriptString(String.valueOf(i)));
        }
        return indexes.iterator();
    }

    @Override
    public ScriptValue callMember(String name, GlyphAtlas scope, ArrayList args) {
        if ("toString".equals(name)) {
            // Already a string, so toString hands back this same object.
            return this;
        }
        throw new IllegalArgumentException(MessageBuilder.concatStrings(name, " is not a function"));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScriptString && value.equals(((ScriptString) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
