/*
 * Value wrapper around a map, whose equality, hash and text form all come from that map's
 * contents.
 */
package app.launcher;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class Extras {

   /**
    * Shared empty instance; its map is unmodifiable, so any put through EMPTY.data throws
    * UnsupportedOperationException.
    */
   public static final Extras EMPTY;


   public final Map data;


   static {
      LinkedHashMap map = new LinkedHashMap();
      EMPTY = new Extras(java.util.Collections.unmodifiableMap(map));
   }

   public Extras(Map data) {
      this.data = data;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Extras)) {
         return false;
      } else {
         Extras extras = (Extras)other;
         // areEqual accepts nulls, so two Extras that both hold null data compare equal here.
         return Intrinsics.areEqual(this.data, extras.data)?true:false;
      }
   }

   @Override
   public final int hashCode() {
      return this.data.hashCode();
   }

   @Override
   public final String toString() {
      return "Extras(data=" + this.data + ")";
   }
}
