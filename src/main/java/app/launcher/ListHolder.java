/*
 * Holds a List and an ArrayList together, storing both references exactly as passed.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.List;

public final class ListHolder {
    public final List items;
    public final ArrayList entries;

    public ListHolder(List list, ArrayList arrayList) {
        this.items = list;
        this.entries = arrayList;
    }
}
