package app.launcher;

/**
 * The scope a script member call runs in; its runtime evaluates argument values within it.
 */
public final class GlyphAtlas {
    public final ScriptRuntime runtime;

    public GlyphAtlas(ScriptRuntime runtime) {
        this.runtime = runtime;
    }
}
