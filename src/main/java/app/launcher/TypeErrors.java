/*
 * Builds, but does not throw, an exception naming the value's unsupported runtime class.
 */
package app.launcher;

public abstract class TypeErrors {
    public static IllegalArgumentException unsupportedType(PrefsAccessor adapter, Object value) {
        return new IllegalArgumentException("Unsupported data type '" + value.getClass().getName() + "'");
    }
}
