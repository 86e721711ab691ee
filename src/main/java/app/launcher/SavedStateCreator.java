/*
 * Rebuilds saved view states from a parcel. The selector chosen at construction decides which
 * state type both the single-object path and the array path produce. Any other selector throws
 * IllegalStateException instead of returning null.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of the saved states; selector 2 reads a BooleanSavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int selector;

    public SavedStateCreator(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        if (this.selector == 2) {
            return new BooleanSavedState(parcel, loader);
        }
        throw new IllegalStateException("Unknown parcel selector " + this.selector);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Passes a null loader so that both creation paths share the one selector check above.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        if (this.selector == 2) {
            return new BooleanSavedState[size];
        }
        throw new IllegalStateException("Unknown parcel selector " + this.selector);
    }
}
