/*
 * Immutable pair of a key string and a value string; the class also holds a shared
 * ListenerRegistration built with argument 21.
 */
package app.launcher;

public final class StringPair {

    public final String key;
    public final String value;
    public static final ListenerRegistration REGISTRATION = new ListenerRegistration(21);

    public StringPair(final String key, final String value) {
        this.key = key;
        this.value = value;
    }
}
