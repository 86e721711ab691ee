/*
 * Script boolean with fixed script conversions: true reads as 1.0 and "true", false as 0.0 and
 * "false". It has no keys, and the only member it can call is toString. Equality and hash follow
 * the wrapped flag, so new ScriptBoolean(true) equals ScriptValue.TRUE.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * A script boolean (ScriptValue.TRUE, ScriptValue.FALSE).
 */
public final class ScriptBoolean implements ScriptValue {
    public final boolean value;

    public ScriptBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public ScriptValue deepCopy() {
        // The flag never changes, so a copy can be this same object.
        return this;
    }

    @Override
    public Double asNumber() {
        return value ? 1.0 : 0.0;
    }

    @Override
    public Boolean asBoolean() {
        return value;
    }

    @Override
    public String asString() {
        return String.valueOf(value);
    }

    @Override
    public Iterator keyIterator() {
        return Collections.emptyIterator();
    }

    @Override
    public ScriptValue callMember(String name, GlyphAtlas scope, ArrayList args) {
        // Only toString is callable; "foo" throws IllegalArgumentException with "foo is not a
        // function".
        if ("toString".equals(name)) {
            return new ScriptString(asString());
        }
        throw new IllegalArgumentException(MessageBuilder.concatStrings(name, " is not a function"));
    }

    @Override
    public boolean equals(Object other) {
        // Compared by flag, not by identity, so separate instances of the same flag match.
        return other instanceof ScriptBoolean && value == ((ScriptBoolean) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }

    @Override
    public String toString() {
        return asString();
    }
}
