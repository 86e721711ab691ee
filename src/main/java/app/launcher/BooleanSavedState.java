package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class BooleanSavedState extends AbsSavedState {
   public static final Parcelable.Creator<BooleanSavedState> CREATOR = new SavedStateCreator(2);
   public boolean flag;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.flag ? 1 : 0);
   }

   public BooleanSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      boolean value;
      if(parcel.readInt() == 1) {
         value = true;
      } else {
         value = false;
      }

      this.flag = value;
   }

   public BooleanSavedState(Parcelable superState) {
      super(superState);
   }
}
