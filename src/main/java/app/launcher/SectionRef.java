package app.launcher;

/** The part a Section holds; a later setValue replaces the earlier one. */
public final class SectionRef {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
