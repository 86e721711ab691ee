/*
 * Reads several parcelable types through one creator instance, chosen by the selector given at
 * construction. Both createFromParcel and newArray switch on the same selector, so the arrays it
 * makes hold the type it reads. Selector 3 passes the class loader on, and selector 21 reads only
 * a strong binder. Any other value throws instead of returning null.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator shared by several parcelables; the selector picks which one it reads: 3 a
 * SparseParcelable, 21 a MessengerHandle.
 */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public final int selector;

    public ParcelCreator(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.selector) {
            case 3:
                return new SparseParcelable(parcel, loader);
            case 21:
                return new MessengerHandle(parcel.readStrongBinder());
            default:
                throw new IllegalStateException("Unknown parcel selector " + this.selector);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loader-less form delegates with a null loader, so a selector 3 read gets no class
        // loader.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.selector) {
            case 3:
                return new SparseParcelable[size];
            case 21:
                return new MessengerHandle[size];
            default:
                throw new IllegalStateException("Unknown parcel selector " + this.selector);
        }
    }
}
