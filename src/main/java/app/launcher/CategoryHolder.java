package app.launcher;

import java.util.function.Consumer;

/**
 * Holds a category while it is worked on (the list header it stands for, or the result of a
 * categorization), told the new value through accept when the work is done.
 */
public final class CategoryHolder implements Consumer {
    public Object value;

    public CategoryHolder(Object value) {
        this.value = value;
    }

    @Override
    public void accept(Object value) {
        this.value = value;
    }
}
