package app.launcher;

import java.util.AbstractSet;

/**
 * Base of the set views over an {@link IconCache2} (its entries and its keys).
 */
public abstract class AbstractSetView extends AbstractSet {
    public AbstractSetView(int unused) {
    }
}
