package app.launcher;

import java.util.List;

/**
 * A script value that can be called: an object's member holding one is run by invokeMember.
 */
public abstract class ScriptFunction implements ScriptValue {
    /** Runs the function in the scope with the given argument values and returns its result. */
    public abstract ScriptValue call(GlyphAtlas scope, List args);
}
