/*
 * Shared ResultStateBase whose apply ignores its scope and always yields null.
 */
package app.launcher;

public final class NullResult extends ResultStateBase {
    public static final NullResult instance = new NullResult();

    @Override
    public final Object apply(ScopeBase scopeBase) {
        return null;
    }
}
