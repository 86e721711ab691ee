/*
 * Sole undefined value, read where a property is missing. It converts to NaN, false and
 * "undefined" and has no keys. Every member call throws, toString included. Without an equals
 * override it matches only itself by identity.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * The script's undefined value (ScriptValue.UNDEFINED): what a missing property reads as.
 */
public final class ScriptUndefined implements ScriptValue {
    @Override
    public ScriptValue deepCopy() {
        return this;
    }

    @Override
    public Double asNumber() {
        return Double.NaN;
    }

    @Override
    public Boolean asBoolean() {
        return false;
    }

    @Override
    public String asString() {
        return "undefined";
    }

    @Override
    public Iterator keyIterator() {
        return Collections.emptyIterator();
    }

    /** Undefined has no members to call. */
    @Override
    public ScriptValue callMember(String name, GlyphAtlas scope, ArrayList args) {
        // Any name throws, even toString, e.g. "Cannot call a function on undefined: x".
        throw new IllegalArgumentException(MessageBuilder.concatStrings("Cannot call a function on undefined: ", name));
    }

    @Override
    public String toString() {
        return asString();
    }
}
