/*
 * Wraps a list of Integer values so it can be written to an Android Parcel: an object header
 * encloses field 1, which holds the count followed by each int.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableIntList extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableIntList> CREATOR = new ParcelableListCreator(26);
   public final List items;

   public ParcelableIntList(ArrayList items) {
      this.items = items;
   }

   /**
    * Only handlers[0] is used, so the result always has one item, and an empty array throws
    * ArrayIndexOutOfBoundsException.
    */
   public static ParcelableIntList fromFirstItem(DescriptorHandler... handlers) {
      ArrayList list = new ArrayList(1);
      list.add(Integer.valueOf(handlers[0].value));
      return new ParcelableIntList(list);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Object header; field 1 holds the list of ints
      int header = ParcelWriter.beginObjectHeader(parcel, 20293);
      List items = this.items;
      // A null list writes no field 1, only the empty outer header.
      if (items != null) {
         int fieldHeader = ParcelWriter.beginObjectHeader(parcel, 1);
         int size = items.size();
         parcel.writeInt(size);

         for(int index = 0; index < size; ++index) {
            // Each element is unboxed, so a null element throws NullPointerException.
            parcel.writeInt((Integer)items.get(index));
         }

         ParcelWriter.finishObjectHeader(parcel, fieldHeader);
      }

      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
