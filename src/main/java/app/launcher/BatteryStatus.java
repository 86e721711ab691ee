/*
 * An immutable value pairing a battery percentage text with a charging flag, compared by both
 * fields.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryStatus {
   public final String percentage;
   public final boolean isCharging;

   @Override
   public final String toString() {
      return "BatteryStatus(percentage=" + this.percentage + ", isCharging=" + this.isCharging + ")";
   }

   @Override
   public final int hashCode() {
      // 1231 and 1237 match Boolean.hashCode for true and false, so equal statuses hash alike.
      return this.percentage.hashCode() * 31 + (this.isCharging ? 1231 : 1237);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BatteryStatus) {
            BatteryStatus status = (BatteryStatus)other;
            if (Intrinsics.areEqual(this.percentage, status.percentage) && this.isCharging == status.isCharging) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public BatteryStatus(String percentage, boolean isCharging) {
      this.percentage = percentage;
      this.isCharging = isCharging;
   }
}
