/*
 * Wraps one boolean so it can be sent in a Parcel. Equality is by value, and the parcel form is
 * framed by a header written through ParcelWriter.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** A {@link Parcelable} wrapper for the primitive type {@code boolean}. */
public final class BooleanParcelable extends ParcelableBase {

  /**
   * Android reads this static CREATOR field to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ParcelableCreator(12);

  public final boolean value;

  public BooleanParcelable(boolean value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object object) {
    if (!(object instanceof BooleanParcelable)) return false;
    return this.value == ((BooleanParcelable) object).value;
  }

  @Override
  public final int hashCode() {
    // Boxing the value into a one-element array gives equal hashes for equal values, which keeps
    // hashCode consistent with equals.
    return Arrays.hashCode(new Object[] {this.value});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int dataSize = ParcelWriter.beginObjectHeader(dest, 20293);
    ParcelWriter.writeHeader(dest, 1, 4);
    // The boolean is stored as an int, 1 for true and 0 for false. The value that
    // beginObjectHeader returns must be passed to finishObjectHeader, so these calls stay paired
    // around the write.
    dest.writeInt(value ? 1 : 0);
    ParcelWriter.finishObjectHeader(dest, dataSize);
  }
}
