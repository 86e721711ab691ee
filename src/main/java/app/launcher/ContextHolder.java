/*
 * Pairs a fixed value with the AppContext taken from a ThemeSource at construction, returning both
 * through the ValueHolder getters.
 */
package app.launcher;

public final class ContextHolder implements ValueHolder {
    public final Object value;
    public AppContext context;

    public ContextHolder(Object value, ThemeSource source) {
        this.value = value;
        this.context = source.context;
    }

    @Override
    public final AppContext getContext() {
        return this.context;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
