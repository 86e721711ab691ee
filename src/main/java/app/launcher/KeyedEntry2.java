/*
 * Immutable holder of a key, a ValueType value and an int index. The key is taken as a Copyable
 * but stored as an Object.
 */
package app.launcher;

public final class KeyedEntry2 {
    public final Object key;
    public final ValueType value;
    public final int index;

    public KeyedEntry2(Copyable key, ValueType value, int index) {
        this.key = key;
        this.value = value;
        this.index = index;
    }
}
