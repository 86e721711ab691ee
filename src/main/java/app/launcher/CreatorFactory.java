/*
 * Turns parcel bytes back into one of three saved types, chosen by the selector fixed at
 * construction. createFromParcel reads the fields for that selector in order, and newArray makes a
 * typed array for the same selector. Any other selector fails with IllegalStateException the first
 * time either method is called, not at construction.
 */
package app.launcher;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator shared by several parcelables; the selector picks which one it reads: 17 a
 * CalendarMonth, 21 a SavedState, 23 a SavedScrollState. Each reads the fields in the order its
 * writeToParcel wrote them.
 */
public final class CreatorFactory implements Parcelable.ClassLoaderCreator {
    public final int selector;

    public CreatorFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.selector) {
            case 17: {
                int year = parcel.readInt();
                int month = parcel.readInt();
                return CalendarMonth.fromYearMonth(year, month);
            }
            case 21: {
                SavedState state = new SavedState();
                state.position = parcel.readInt();
                state.offset = parcel.readInt();
                state.firstCount = parcel.readInt();
                // A count of zero or below leaves firstIds null. readIntArray needs an array of
                // exactly the written length, so the count read just before sizes it.
                if (state.firstCount > 0) {
                    state.firstIds = new int[state.firstCount];
                    parcel.readIntArray(state.firstIds);
                }
                state.secondCount = parcel.readInt();
                if (state.secondCount > 0) {
                    state.secondIds = new int[state.secondCount];
                    parcel.readIntArray(state.secondIds);
                }
                // Each flag was written as an int, and only the value 1 reads back as true.
                state.expanded = parcel.readInt() == 1;
                state.selected = parcel.readInt() == 1;
                state.locked = parcel.readInt() == 1;
                state.items = parcel.readArrayList(loader);
                return state;
            }
            case 23: {
                // The outer state is read with the caller's loader, but PointF is a framework
                // class, so it uses the loader of PointF's own class.
                Parcelable superState = parcel.readParcelable(loader);
                PointF position = parcel.readParcelable(PointF.class.getClassLoader());
                float zoom = parcel.readFloat();
                return new SavedScrollState(superState, position, zoom);
            }
            default:
                throw new IllegalStateException("Unknown parcel selector " + this.selector);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Hands on a null loader, which reaches readArrayList and the first readParcelable in the
        // case-21 and case-23 branches.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        // These must match the selectors of createFromParcel, or the framework gets an array of
        // the wrong type for a parcelable it just read.
        switch (this.selector) {
            case 17:
                return new CalendarMonth[size];
            case 21:
                return new SavedState[size];
            case 23:
                return new SavedScrollState[size];
            default:
                throw new IllegalStateException("Unknown parcel selector " + this.selector);
        }
    }
}
