package app.launcher;

import android.util.Log;

/**
 * The member of the shrinker-merged JsonWriter that nothing calls: a billing logger's event
 * sender over its transport (out), dropping events while the flag is set. Moved word for word;
 * Event, LogLevels, ObjectHolderOrphans, LoadRequest, DispatchMode and RequestCode stand nowhere
 * yet (they look like datatransport's Event payload, Transport, Priority and schedule callback).
 */
public class JsonWriterOrphans {
   public Object out;
   public boolean needsSeparator;

   public void sendEvent(Event event) {
      // A writer made with the flag set only logs and drops the event.
      if (this.needsSeparator) {
         int level = LogLevels.LEVEL;
         Log.isLoggable("BillingLogger", 5);
         return;
      }
      // Any failure while scheduling is caught and logged so a sending error never reaches the
      // caller.
      try {
         ObjectHolderOrphans holder = (ObjectHolderOrphans) this.out;
         holder.scheduleLoad(new LoadRequest(event, DispatchMode.DEFAULT, null), new RequestCode(22));
      } catch (Throwable t) {
         int level = LogLevels.LEVEL;
         Log.isLoggable("BillingLogger", 5);
      }
   }
}
