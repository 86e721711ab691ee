/*
 * Tracks one item's stage, priority and position, with a growable array of listeners that are
 * notified when the item finishes or is removed. Listeners are kept unique by identity and in the
 * order they were added. Finishing or dispatching removal notifies each current listener and then
 * empties the list. Instances sort by ascending priority.
 */
package app.launcher;

import java.util.Arrays;

public final class Track2 implements Comparable {

   public int stage;
   public int priority = -1;
   public int phase = 0;
   public int index = -1;
   public float position;
   public boolean finished = false;
   public final float[] matrix = new float[9];
   public final float[] scratch = new float[9];
   public TrackListener[] listeners = new TrackListener[16];
   public int listenerCount = 0;
   public int counter = 0;
   public boolean active;


   public Track2(int stage) { this.stage = stage; }

   public final void addListener(TrackListener listener) {
      for (int i = 0; i < listenerCount; i++) {
         if (listeners[i] == listener) return;
      }
      // Capacity doubles when full, so the seventeenth listener grows the array from 16 to 32
      // slots.
      if (listenerCount >= listeners.length) {
         listeners = Arrays.copyOf(listeners, listeners.length * 2);
      }
      listeners[listenerCount++] = listener;
   }

   public final void reset() {
      stage = 5;
      phase = 0;
      priority = -1;
      index = -1;
      position = 0;
      finished = false;
      // Used slots are set to null so dropped listeners are not kept reachable, while matrix is
      // left untouched.
      for (int i = 0; i < listenerCount; i++) listeners[i] = null;

      listenerCount = 0;
      counter = 0;
      active = false;
      Arrays.fill(scratch, 0);
   }

   public final void finishWith(TrackContext context, float position) {
      this.position = position;
      finished = true;
      // The count is read before the callbacks run, so listeners added during them are not
      // notified and are discarded when the count resets to zero.
      int count = listenerCount;
      index = -1;
      for (int i = 0; i < count; i++) {
         listeners[i].onFinished(context, this, false);
      }
      listenerCount = 0;
   }

   public final void dispatchRemoval(TrackContext context, TrackListener listener) {
      for (int i = 0, count = listenerCount; i < count; i++) {
         listeners[i].onRemoved(context, listener, false);
      }
      listenerCount = 0;
   }

   public final void removeListener(TrackListener listener) {
      int count = listenerCount;
      for (int i = 0; i < count; i++) {
         if (listeners[i] == listener) {
            // Shift the remaining listeners down by one
            while (i < count - 1) {
               listeners[i] = listeners[i + 1];
               i++;
            }
            listenerCount--;
            return;
         }
      }
   }

   @Override
   public final int compareTo(Object other) {
      // The result is a plain difference of priorities, so priority 3 against 7 gives -4 and sorts
      // first.
      return priority - ((Track2) other).priority;
   }

   @Override
   public final String toString() {
      return "" + priority;
   }
}
