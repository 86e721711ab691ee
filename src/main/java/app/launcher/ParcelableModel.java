package app.launcher;

import android.os.Parcelable;

/**
 * A model that is passed on as a Parcelable.
 */
public interface ParcelableModel extends Parcelable {
}
