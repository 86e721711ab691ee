/*
 * Parcelable holder of a position, an offset, two counted int arrays, three flags and a list,
 * written to a Parcel in a fixed order.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedState implements Parcelable {
    public int position;
    public int offset;
    public int firstCount;
    public int[] firstIds;
    public int secondCount;
    public int[] secondIds;
    public boolean expanded;
    public boolean selected;
    public boolean locked;
    public ArrayList items;
    public static final Parcelable.Creator<SavedState> CREATOR = new CreatorFactory(21);

    @Override
    public final int describeContents() {
        return 0;
    }


    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.position);
        parcel.writeInt(this.offset);
        parcel.writeInt(this.firstCount);
        // An array is written only when its count is positive, so with firstCount 0 the stream
        // holds just that 0 and a reader must skip the array.
        if (this.firstCount > 0) {
            parcel.writeIntArray(this.firstIds);
        }

        parcel.writeInt(this.secondCount);
        if (this.secondCount > 0) {
            parcel.writeIntArray(this.secondIds);
        }

        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(this.expanded ? 1 : 0);
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeInt(this.locked ? 1 : 0);
        parcel.writeList(this.items);
    }
}
