package app.launcher;

/** A section of one row, its header: its category's title, as HeaderEntry shows it (search's web section). */
public final class SingleItemResult extends HeaderEntry {
    public SingleItemResult(CategoryItem category) {
        super(category);
    }
}
