/*
 * Holds a mutable untyped item list, a limit starting at 5, and two long timestamps starting at
 * zero.
 */
package app.launcher;

import java.util.ArrayList;

public final class ItemBuffer {
    public final ArrayList items;
    public int limit;
    public long oldestUpdate;
    public long lastUpdate;

    public ItemBuffer() {
        this.items = new ArrayList();
        this.limit = 5;
        this.oldestUpdate = 0;
        this.lastUpdate = 0;
    }
}
