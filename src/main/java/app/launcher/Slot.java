package app.launcher;

public final class Slot {

   public final SlotOwner owner;
   public final MenuHost handle;
   /**
    * Position within the owner.
    */
   public final int index;


   public Slot(SlotOwner owner, MenuHost handle, int index) {
      this.owner = owner;
      this.handle = handle;
      this.index = index;
   }
}
