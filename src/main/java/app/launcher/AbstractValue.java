package app.launcher;

/**
 * Base of the small value wrappers; the subclass passes the kind of value it holds.
 */
public abstract class AbstractValue {
    public final int kind;

    public AbstractValue(int kind) {
        this.kind = kind;
    }
}
