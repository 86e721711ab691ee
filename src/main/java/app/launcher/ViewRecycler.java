/*
 * Pools spare item view holders by view type, one ItemBuffer per type holding a list and a limit.
 * putScrap files a holder under its type unless that list is full, and takeScrapViewHolder hands
 * one back, so a type's pool grows and shrinks from its end. Buffers are made on first use, and
 * clearScrap empties every list while the buffers and their limits remain.
 */
package app.launcher;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class ViewRecycler {
    /** Enables the costly consistency checks (duplicate scrap entries); off in normal builds. */
    public static boolean DEBUG_ASSERTIONS = false;

    public final SparseArray scrapBuckets = new SparseArray<>();
    public int scrapVersion = 0;
    public final Set scrapSet = Collections.newSetFromMap(new IdentityHashMap());

    /**
     * Scans from the end and removes the last holder whose isRecyclable returns false; null when
     * the type has no buffer, its list is empty or no holder matches.
     */
    public final ItemViewHolder takeScrapViewHolder(int i) {
        ItemBuffer itemBuffer = (ItemBuffer) this.scrapBuckets.get(i);
        if (itemBuffer != null) {
            ArrayList arrayList = itemBuffer.items;
            if (!arrayList.isEmpty()) {
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    if (!((ItemViewHolder) arrayList.get(size)).isRecyclable()) {
                        return (ItemViewHolder) arrayList.remove(size);
                    }
                }
            }
        }
        return null;
    }

    public final ItemBuffer getOrCreateBuffer(int i) {
        SparseArray buckets = this.scrapBuckets;
        ItemBuffer itemBuffer = (ItemBuffer) buckets.get(i);
        if (itemBuffer == null) {
            itemBuffer = new ItemBuffer();
            buckets.put(i, itemBuffer);
        }
        return itemBuffer;
    }

    public final void setMaxScrap(int i, int i2) {
        ItemBuffer orCreateBuffer = getOrCreateBuffer(i);
        orCreateBuffer.limit = i2;
        ArrayList arrayList = orCreateBuffer.items;
        // Removes from the end until at most i2 remain: with 5 held and a limit of 2, the last
        // three go.
        while (arrayList.size() > i2) {
            arrayList.remove(arrayList.size() - 1);
        }
    }

    public final void clearScrap() {
        SparseArray buckets;
        int i = 0;
        while (true) {
            buckets = this.scrapBuckets;
            if (i >= buckets.size()) {
                return;
            }
            ItemBuffer itemBuffer = (ItemBuffer) buckets.valueAt(i);
            ArrayList items = itemBuffer.items;
            int size = items.size();
            for (int j = 0; j < size; j++) {
                androidx.customview.poolingcontainer.PoolingContainer.callPoolingContainerOnRelease(((ItemViewHolder) items.get(j)).itemView);
            }
            // The buffer itself stays in scrapBuckets, so its limit still applies afterwards.
            itemBuffer.items.clear();
            i++;
        }
    }

    public final void putScrap(ItemViewHolder holder) {
        int viewType = holder.getItemViewType();
        ItemBuffer orCreateBuffer = getOrCreateBuffer(viewType);
        // Once the list has reached the limit, the holder is not kept, and only its view gets the
        // release call.
        if (((ItemBuffer) this.scrapBuckets.get(viewType)).limit <= orCreateBuffer.items.size()) {
            androidx.customview.poolingcontainer.PoolingContainer.callPoolingContainerOnRelease(holder.itemView);
            return;
        }
        ArrayList arrayList = orCreateBuffer.items;
        if (DEBUG_ASSERTIONS && arrayList.contains(holder)) {
            throw new IllegalArgumentException("this scrap item already exists");
        }
        // Marked before it enters the list.
        holder.markScrap();
        arrayList.add(holder);
    }
}
