/*
 * Holds a parcelable super state together with a scroll position and zoom factor, and writes them
 * to a Parcel in that order. The CREATOR built by CreatorFactory must read them back in the same
 * order.
 */
package app.launcher;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedScrollState implements Parcelable {
    public static final Creator<SavedScrollState> CREATOR = new CreatorFactory(23);
    public final Parcelable superState;
    public final PointF position;
    public final float zoom;

    public SavedScrollState(Parcelable superState, PointF position, float zoom) {
        this.superState = superState;
        this.position = position;
        this.zoom = zoom;
    }

    @Override
    public final int describeContents() {
        // Returns 0, so no special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        parcel.writeParcelable(this.position, flags);
        parcel.writeFloat(this.zoom);
    }
}
