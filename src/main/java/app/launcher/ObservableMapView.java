package app.launcher;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The keys of a map of collections; iterating and removing go through the backing map, and a
 * removed key takes its values off the shared counter.
 */
public class ObservableMapView extends AbstractSet {
    public final SizeCounter counter;
    public final Map map;

    public ObservableMapView(SizeCounter counter, Map map) {
        this.counter = counter;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new CollectionIterator(this, this.map.entrySet().iterator());
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
