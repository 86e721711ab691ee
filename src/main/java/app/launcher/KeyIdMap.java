package app.launcher;

import android.util.SparseIntArray;

public abstract class KeyIdMap {
   public static final SparseIntArray keyMap;

   static {
      SparseIntArray map = new SparseIntArray();
      keyMap = map;
      map.append(0, 8);
      map.append(4, 4);
      map.append(5, 1);
      map.append(6, 2);
      map.append(1, 7);
      map.append(7, 6);
      map.append(9, 5);
      map.append(3, 9);
      map.append(2, 10);
      map.append(8, 11);
      map.append(10, 12);
      map.append(11, 13);
      map.append(12, 14);
   }
}
