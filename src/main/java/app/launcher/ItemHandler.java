package app.launcher;

import android.view.View;

/** Takes a click on a home tile: the slot the tile fills, the screen showing it, the tile and the clicked view. */
public interface ItemHandler {
    void onClick(int slotIndex, ItemHost host, BaseItem item, View view);
}
