package app.launcher;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Simple array adapter with stable IDs based on the position in the adapter
 * data
 */
public final class StableArrayAdapter extends ArrayAdapter {

    /**
     * Item IDs equal positions, so an ID names a slot, not an item; moving data changes which item
     * an ID refers to.
     */
    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public StableArrayAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
