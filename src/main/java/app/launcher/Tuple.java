package app.launcher;

/** Two values listed together: an item (action) and what is shown about it (data). */
public final class Tuple {
    public final Object action;
    public final Object data;

    public Tuple(Object action, Object data) {
        this.action = action;
        this.data = data;
    }
}
