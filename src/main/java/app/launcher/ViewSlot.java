/*
 * Holds one replaceable View in a one-element array, plus an index.
 */
package app.launcher;

import android.view.View;

public final class ViewSlot {
    public final View[] views = new View[1];
    public int index;
}
