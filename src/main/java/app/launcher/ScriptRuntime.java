package app.launcher;

/**
 * The script runtime a scope belongs to.
 */
public interface ScriptRuntime {
    /** Evaluates the value in the scope, giving the value a property lookup uses. */
    ScriptValue lookupProperty(GlyphAtlas scope, ScriptValue value);
}
