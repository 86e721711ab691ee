package app.launcher;

/** A mutable date (a LocalDateTime) that an animation loop advances on each tick. */
public final class DateHolder {
    public Object value;

    public DateHolder(Object value) {
        this.value = value;
    }
}
