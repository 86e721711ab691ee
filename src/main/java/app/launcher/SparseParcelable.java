/*
 * Saved view state that carries a SparseArray of Parcelables across a Parcel. After the super
 * state it writes the entry count, then an int array of keys, then a Parcelable array of values in
 * the same index order, and the reading constructor consumes them in that order. A null array is
 * written as zero entries.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import android.util.SparseArray;

public final class SparseParcelable extends AbsSavedState {
    public static final Parcelable.Creator<SparseParcelable> CREATOR = new ParcelCreator(3);
    public SparseArray values;

    @SuppressWarnings("unchecked")
    public SparseParcelable(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // The count must be read first because it sizes the key array. Parcel.readIntArray throws
        // if the stored length differs from the array passed in.
        final int size = parcel.readInt();
        final int[] k = new int[size];
        parcel.readIntArray(k);
        final Parcelable[] v = parcel.readParcelableArray(loader);
        this.values = new SparseArray(size);
        for (int i = 0; i < size; i++) {
            // Append keeps the writer's ascending key order, so rebuilding needs no sorting.
            this.values.append(k[i], v[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int size;
        super.writeToParcel(parcel, i);
        SparseArray sparseArray = this.values;
        if (sparseArray != null) {
            size = sparseArray.size();
        } else {
            size = 0;
        }
        parcel.writeInt(size);
        final int[] values = new int[size];
        final Parcelable[] parcels = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            values[index] = this.values.keyAt(index);
            parcels[index] = (Parcelable) this.values.valueAt(index);
        }
        parcel.writeIntArray(values);
        parcel.writeParcelableArray(parcels, i);
    }

    public SparseParcelable(Parcelable parcelable) {
        // Built from a super state only, values stays null until it is assigned.
        super(parcelable);
    }
}
