/*
 * JavaScript-like object value backed by a HashMap from string keys to ScriptValue. Reading a
 * missing key gives UNDEFINED, and writing null deletes the key, so the map never stores null.
 * Number, boolean and string conversions return the fixed results NaN, true and "[object Object]".
 * Calling "toString" is handled here; other member calls go to Preconditions.invokeMember.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ScriptObject implements ScriptValue, ScriptMapValue {

    public final HashMap entries;

    public ScriptObject() {
        this.entries = new HashMap();
    }

    @Override
    public final ScriptValue deepCopy() {
        app.launcher.ScriptObject scriptObject = new ScriptObject();
        Iterator iterator = this.entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Values that are ScriptMapValue are put as they are, so the copy shares them; every
            // other value is copied with its own deepCopy.
            if (entry.getValue() instanceof ScriptMapValue) {
                scriptObject.entries.put((String) entry.getKey(), (ScriptValue) entry.getValue());
            } else {
                scriptObject.entries.put((String) entry.getKey(), ((ScriptValue) entry.getValue()).deepCopy());
            }
        }
        return scriptObject;
    }

    @Override
    public final ScriptValue get(String str) {
        HashMap hashMap = this.entries;
        // Example: get("x") on an object without "x" returns ScriptValue.UNDEFINED rather than
        // null.
        return hashMap.containsKey(str) ? (ScriptValue) hashMap.get(str) : ScriptValue.UNDEFINED;
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.launcher.ScriptObject)) {
            return false;
        }
        app.launcher.ScriptObject scriptObject = (app.launcher.ScriptObject) obj;
        return this.entries.equals(scriptObject.entries);
    }

    @Override
    public final Iterator keyIterator() {
        return new ScriptKeyIterator(this.entries.keySet().iterator());
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    @Override
    public final Boolean asBoolean() {
        return true;
    }

    @Override
    public final String asString() {
        return "[object Object]";
    }

    @Override
    public final boolean hasProperty(String str) {
        return this.entries.containsKey(str);
    }

    @Override
    public final void put(String str, ScriptValue scriptValue) {
        HashMap hashMap = this.entries;
        // Removing on null keeps containsKey in get and hasProperty consistent with the stored
        // values.
        if (scriptValue == null) {
            hashMap.remove(str);
        } else {
            hashMap.put(str, scriptValue);
        }
    }

    @Override
    public ScriptValue callMember(
            final String s,
            final GlyphAtlas glyphAtlas,
            final ArrayList list) {
        if ("toString".equals(s)) {
            return new ScriptString(this.toString());
        }
        return Preconditions.invokeMember(this, new ScriptString(s), glyphAtlas, list);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("{");
        final HashMap entries = this.entries;
        // The check matters: with no entries there is no comma, lastIndexOf would give -1, and
        // deleteCharAt(-1) would throw.
        if (!entries.isEmpty()) {
            for (final String s : (Set<String>) entries.keySet()) {
                // Example: entries a=1 and b=2 build "{a: 1,b: 2,", then the last comma is
                // dropped; key order follows HashMap iteration.
                sb.append(String.format("%s: %s,", s, entries.get(s)));
            }
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        sb.append("}");
        return sb.toString();
    }

}
