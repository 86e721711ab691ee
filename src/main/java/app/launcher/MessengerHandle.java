/*
 * Wraps a Messenger built on a binder so it can travel in a Parcel and be compared by its
 * underlying binder. Equality, hashing and parceling all go through getBinder(), so two handles
 * over the same binder are equal, hash alike and write the same data.
 */
package app.launcher;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerHandle implements Parcelable {
    /**
     * The shared creator is selected by the argument 21, and its reading side must consume exactly
     * the single strong binder that writeToParcel writes.
     */
    public static final Parcelable.Creator<MessengerHandle> CREATOR = new ParcelCreator(21);
    public final Messenger messenger;

    public MessengerHandle(IBinder target) {
        this.messenger = new Messenger(target);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        try {
            Messenger messenger = this.messenger;
            // getClass() serves only as a null check; it throws NullPointerException if the
            // messenger field is null.
            messenger.getClass();
            IBinder binder = messenger.getBinder();
            Messenger otherMessenger = ((MessengerHandle) o).messenger;
            otherMessenger.getClass();
            return binder.equals(otherMessenger.getBinder());
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Messenger messenger = this.messenger;
        messenger.getClass();
        return messenger.getBinder().hashCode();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        Messenger messenger = this.messenger;
        messenger.getClass();
        // Only the binder is written, so the flags argument and any other state are not carried
        // across.
        dest.writeStrongBinder(messenger.getBinder());
    }
}
