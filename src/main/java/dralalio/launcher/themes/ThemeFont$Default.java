package dralalio.launcher.themes;

import app.launcher.LazyFactory;
import app.launcher.SettingsSerializers;
import dralalio.launcher.themes.ThemeFont;

import kotlinx.serialization.KSerializer;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class ThemeFont$Default implements ThemeFont {
   public static final ThemeFont$Default INSTANCE = new ThemeFont$Default();
   // Serializer is built lazily on first request
   public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(0));

   public final KSerializer serializer() {
      return (KSerializer)((Lazy)serializerDelegate).getValue();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any instance of this class counts as equal, not just INSTANCE, so a constant hashCode
         // stays consistent with equals.
         return !(other instanceof ThemeFont$Default) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return 902541493;
   }

   @Override
   public final String toString() {
      // This text is not the serial name; encoded data uses default.
      return "Default";
   }
}
