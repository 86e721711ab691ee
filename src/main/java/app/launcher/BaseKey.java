package app.launcher;

/**
 * A key made of its group, a kind number and an optional value.
 */
public abstract class BaseKey {
    public final KeyGroups group;
    public final int kindNumber;
    public final Object value;

    public BaseKey(KeyGroups group, int kindNumber, Object value) {
        this.group = group;
        this.kindNumber = kindNumber;
        this.value = value;
    }
}
