package app.launcher;

import android.os.Bundle;

public final class AnalyticsEventTask implements Runnable {
   public final long timestamp;
   public final Bundle params;
   public final boolean flagOne;
   public final String tag;
   public final String message;
   public final AnalyticsReceiver receiver;
   public final boolean flagTwo;
   public final boolean flagThree;

   @Override
   public final void run() {
      boolean flagTwo = this.flagTwo;
      boolean flagThree = this.flagThree;
      this.receiver.logEvent(this.tag, this.message, this.timestamp, this.params, this.flagOne, flagTwo, flagThree);
   }

   public AnalyticsEventTask(AnalyticsReceiver receiver, String tag, String message, long timestamp, Bundle params, boolean flagOne, boolean flagTwo, boolean flagThree) {
      this.tag = tag;
      this.message = message;
      this.timestamp = timestamp;
      this.params = params;
      this.flagOne = flagOne;
      this.flagTwo = flagTwo;
      this.flagThree = flagThree;
      this.receiver = receiver;
   }
}
