/*
 * Provides a KeyProvider that always reports a null key.
 */
package app.launcher;

public final class NullKeyHolder implements KeyProvider {
    @Override
    public String getKey() {
        return null;
    }
}
