package app.launcher;

/**
 * Base of the records; a record can be made empty or as a copy of another.
 */
public abstract class BaseRecord {
    public BaseRecord() {
    }

    public BaseRecord(BaseRecord clone) {
    }
}
