/*
 * Supplies a ProviderResult on demand through its one method.
 */
package app.launcher;

public interface ResultProvider {
    public abstract ProviderResult getResult();
}
