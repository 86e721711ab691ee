package app.launcher;

public final class ItemPair {
   public final ItemSource second;
   public final ComponentHost first;

   public ItemPair(ComponentHost first, ItemSource second) {
      this.first = first;
      this.second = second;
   }
}
