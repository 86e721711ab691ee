/*
 * Immutable record pairing a SlotOwner with a MenuBuilder handle and an integer index.
 */
package app.launcher;

import androidx.appcompat.view.menu.MenuBuilder;

public final class Slot {

   public final SlotOwner owner;
   public final MenuBuilder handle;
   public final int index;


   public Slot(SlotOwner owner, MenuBuilder handle, int index) {
      this.owner = owner;
      this.handle = handle;
      this.index = index;
   }
}
