package app.launcher;

import java.util.Iterator;

/**
 * Hands out an object's property names as script strings.
 */
public final class ScriptKeyIterator implements Iterator {
    private final Iterator names;

    public ScriptKeyIterator(Iterator names) {
        this.names = names;
    }

    @Override
    public boolean hasNext() {
        return names.hasNext();
    }

    @Override
    public Object next() {
        return new ScriptString((String) names.next());
    }
}
