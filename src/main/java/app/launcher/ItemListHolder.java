package app.launcher;

import java.util.Collections;
import java.util.List;

/**
 * What a list's rows are bound from: its items in adapter order, so a row's adapter position picks
 * its item (LongClickHandler2Orphans hands the long-pressed row's item to its function).
 */
public class ItemListHolder {
    public List items = Collections.emptyList();
}
