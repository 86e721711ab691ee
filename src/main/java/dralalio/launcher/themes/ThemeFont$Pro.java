package dralalio.launcher.themes;

import app.launcher.LazyFactory;
import app.launcher.SettingsSerializers;
import dralalio.launcher.themes.ThemeFont;

import kotlinx.serialization.KSerializer;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class ThemeFont$Pro implements ThemeFont {
   public static final ThemeFont$Pro INSTANCE = new ThemeFont$Pro();
   // Serializer is built lazily on first request
   public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(1));

   public final KSerializer serializer() {
      return (KSerializer)((Lazy)serializerDelegate).getValue();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality is by class alone, so a fixed hash code stays consistent with equals.
         return !(other instanceof ThemeFont$Pro) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return -1777277151;
   }

   @Override
   public final String toString() {
      // Encoded data uses the serial name neo, not this text, so renaming here does not affect
      // stored values.
      return "Pro";
   }
}
