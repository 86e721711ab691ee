package app.launcher;

/**
 * A boolean setting read and written through another one, whose changes run onChange (see
 * PreferenceProperty).
 */
public final class PreferenceBackedBoolean extends PreferenceProperty<Boolean> {
    public PreferenceBackedBoolean(PreferenceProperty<Boolean> source, Object onChange) {
        super(source, onChange);
    }
}
