package app.launcher;

/** The number of rows of a list build (the credits count one per heading and name). */
public final class ListSize {
    public final int size;

    public ListSize(int size) {
        this.size = size;
    }
}
