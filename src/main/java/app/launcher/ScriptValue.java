package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A value of the script runtime: an object, a function, a string, a boolean or undefined. Each
 * converts itself by the script rules and answers member calls made on it.
 */
public interface ScriptValue {
    ScriptValue UNDEFINED = new ScriptUndefined();
    ScriptValue TRUE = new ScriptBoolean(true);
    ScriptValue FALSE = new ScriptBoolean(false);

    /** A copy that later changes to this value don't reach; immutable values return themselves. */
    ScriptValue deepCopy();

    Double asNumber();

    Boolean asBoolean();

    String asString();

    /** The value's keys as script strings, in the order a for-in loop visits them. */
    Iterator keyIterator();

    /** Calls the member function of the given name with the argument values, in the scope. */
    ScriptValue callMember(String name, GlyphAtlas scope, ArrayList args);
}
