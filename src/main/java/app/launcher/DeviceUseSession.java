/*
 * Holds one device-use period: a start time in milliseconds and a duration kept as an encoded
 * long. The class has value equality.
 */
package app.launcher;

public final class DeviceUseSession {
   public final long startMillis;
   // encoded duration value, handled through Durations
   public final long duration;

   public DeviceUseSession(final long startMillis, final long duration) { super();this.startMillis = startMillis; this.duration = duration;}

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DeviceUseSession) {
            DeviceUseSession session = (DeviceUseSession)other;
            // Durations are compared through Durations.areEqual, not ==, so equality follows that
            // rule.
            if (this.startMillis == session.startMillis && Durations.areEqual(this.duration, session.duration)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds both 32-bit halves of startMillis, times 31, and adds Durations' hash of the
      // duration.
      return Durations.hashCodeOf(this.duration) + (int) (startMillis ^ startMillis >>> 32) * 31;
   }

   @Override
   public final String toString() {
      // The duration is shown formatted by Durations rather than as its raw long.
      String formatted = Durations.format(duration);
      return "DeviceUseSession(startMillis=" + startMillis + ", duration=" + formatted + ")";
   }
}
