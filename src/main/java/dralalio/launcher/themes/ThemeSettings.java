/*
 * Holds five theme preferences as an immutable value that kotlinx.serialization can read and write
 * under snake_case element names. Decoding goes through the nested serializer, which reads
 * elements in any order and records in a bitmask which ones appeared. It passes that mask to the
 * first constructor, so absent elements take the defaults 1.0, KEEP_CURRENT, LIGHT, 100 and null.
 * Encoding writes an element only when it differs from that same default or when the format asks
 * for defaults. The shared serializers array feeds the enum-like element serializers to both
 * directions by index, so its positions must match the descriptor order.
 */
package dralalio.launcher.themes;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.ClipShape;
import app.launcher.FavoritesLabelMode;
import app.launcher.SettingsSerializers;
import app.launcher.ThemeStyle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class ThemeSettings {
   /**
    * Companion gives callers the generated serializer singleton without naming the nested class.
    */
   public static final ThemeSettings.Companion Companion = new ThemeSettings.Companion();
   // Lazily built serializers for the enum-like fields, indexed by element position
   public static final Lazy[] serializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(2)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(3)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(4))};
   public final float topPaddingPercentage;
   public final FavoritesLabelMode hideFavoritesLabels;
   public final ThemeStyle textThemeMode;
   public final int iconSize;
   /**
    * The only nullable element; null is both its default and a value that can be written.
    */
   public final ClipShape iconShape;

   // Bits of seenMask mark which elements were present; missing ones take their defaults
   public ThemeSettings(int seenMask, float topPaddingPercentage, FavoritesLabelMode hideFavoritesLabels, ThemeStyle textThemeMode, int iconSize, ClipShape iconShape) {
      // Example: input holding only icon_size gives seenMask 8, so this line picks 1.0 and only
      // iconSize keeps its decoded value.
      this.topPaddingPercentage = (seenMask & 1) == 0 ? 1.0F : topPaddingPercentage;

      if ((seenMask & 2) == 0) {
         this.hideFavoritesLabels = FavoritesLabelMode.KEEP_CURRENT;
      } else {
         this.hideFavoritesLabels = hideFavoritesLabels;
      }

      if ((seenMask & 4) == 0) {
         this.textThemeMode = ThemeStyle.LIGHT;
      } else {
         this.textThemeMode = textThemeMode;
      }

      if ((seenMask & 8) == 0) {
         this.iconSize = 100;
      } else {
         this.iconSize = iconSize;
      }

      if ((seenMask & 16) == 0) {
         this.iconShape = null;
         return;
      }

      this.iconShape = iconShape;
   }

   // Bits of defaultsMask mark arguments that fall back to their defaults
   public ThemeSettings(float topPaddingPercentage, int iconSize, ClipShape iconShape, int defaultsMask) {
      // Bit 4 chooses LIGHT and a clear bit chooses DARK, because this constructor takes no text
      // theme argument; hideFavoritesLabels is fixed to KEEP_CURRENT. Example: mask 24 keeps the
      // given padding, sets size 100 and shape null, and uses DARK.
      ThemeStyle textThemeMode = (defaultsMask & 4) != 0 ? ThemeStyle.LIGHT : ThemeStyle.DARK;
      float padding = (defaultsMask & 1) != 0 ? 1.0F : topPaddingPercentage;
      int size = (defaultsMask & 8) != 0 ? 100 : iconSize;
      ClipShape shape = (defaultsMask & 16) != 0 ? null : iconShape;
      this.topPaddingPercentage = padding;
      this.hideFavoritesLabels = FavoritesLabelMode.KEEP_CURRENT;
      this.textThemeMode = textThemeMode;
      this.iconSize = size;
      this.iconShape = shape;
   }

   @Override
   public final int hashCode() {
      // Combines the same five fields that equals compares with the usual multiply-by-31 steps.
      // Padding is hashed by its bit pattern so that it agrees with Float.compare in equals.
      int result = Float.floatToIntBits(this.topPaddingPercentage) * 31;
      result = (this.hideFavoritesLabels.hashCode() + result) * 31;
      result = ((this.textThemeMode.hashCode() + result) * 31 + this.iconSize) * 31;
      ClipShape iconShape = this.iconShape;
      // A null shape adds 0, so two settings without a shape still hash alike.
      return result + (iconShape == null ? 0 : iconShape.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThemeSettings)) {
         return false;
      } else {
         ThemeSettings settings = (ThemeSettings)other;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
         // floatToIntBits in hashCode.
         if (Float.compare(this.topPaddingPercentage, settings.topPaddingPercentage) != 0) {
            return false;
         } else if (this.hideFavoritesLabels != settings.hideFavoritesLabels) {
            return false;
         } else if (this.textThemeMode != settings.textThemeMode) {
            return false;
         } else if (this.iconSize != settings.iconSize) {
            return false;
         } else {
            return this.iconShape == settings.iconShape;
         }
      }
   }

   @Override
   public final String toString() {
      return "ThemeSettings(topPaddingPercentage=" + this.topPaddingPercentage + ", hideFavoritesLabels=" + this.hideFavoritesLabels + ", textThemeMode=" + this.textThemeMode + ", iconSize=" + this.iconSize + ", iconShape=" + this.iconShape + ")";
   }

   /**
    * Singleton serializer that the library drives through the GeneratedSerializer interface.
    */
   public static final class $serializer implements GeneratedSerializer {
      public static final ThemeSettings.$serializer INSTANCE = new ThemeSettings.$serializer();
      private static final SerialDescriptor descriptor;

      static {
         // This element order fixes indices 0 to 4. The serializers array, the decode switch and
         // the seenMask bits all use these indices. Each true flag marks the element optional, so
         // input may omit any of them.
         PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ThemeSettings", INSTANCE, 5);
         desc.addElement("top_padding_percentage", true);
         desc.addElement("hide_favorites_labels", true);
         desc.addElement("text_theme_mode", true);
         desc.addElement("icon_size", true);
         desc.addElement("icon_shape", true);
         descriptor = desc;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         Lazy[] serializers = ThemeSettings.serializers;
         // The order must follow the descriptor. icon_shape is wrapped as nullable so a null shape
         // can be both written and read.
         return new KSerializer[]{FloatSerializer.INSTANCE, (KSerializer)serializers[1].getValue(), (KSerializer)serializers[2].getValue(), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer)serializers[4].getValue())};
      }

      @Override
      public final ThemeSettings deserialize(Decoder decoder) {
         SerialDescriptor descriptor = ThemeSettings.$serializer.descriptor;
         CompositeDecoder input = decoder.beginStructure(descriptor);
         Lazy[] serializers = ThemeSettings.serializers;
         FavoritesLabelMode hideFavoritesLabels = null;
         ThemeStyle textThemeMode = null;
         ClipShape iconShape = null;
         // The locals start at placeholder values. The constructor uses only those whose bit ends
         // up set in seenMask.
         boolean reading = true;
         int seenMask = 0;
         float topPaddingPercentage = 0.0F;
         int iconSize = 0;

         while (reading) {
            // -1 is the decoder's end-of-structure signal and stops the loop. Any index outside 0
            // to 4 raises UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               topPaddingPercentage = input.decodeFloatElement(descriptor, 0);
               seenMask |= 1;
               break;
            case 1:
               hideFavoritesLabels = (FavoritesLabelMode)input.decodeSerializableElement(descriptor, 1, (KSerializer)serializers[1].getValue(), hideFavoritesLabels);
               seenMask |= 2;
               break;
            case 2:
               textThemeMode = (ThemeStyle)input.decodeSerializableElement(descriptor, 2, (KSerializer)serializers[2].getValue(), textThemeMode);
               seenMask |= 4;
               break;
            case 3:
               iconSize = input.decodeIntElement(descriptor, 3);
               seenMask |= 8;
               break;
            case 4:
               // Uses the nullable decode so an explicit null shape is accepted. It still sets bit
               // 16, which keeps that null rather than the default.
               iconShape = (ClipShape)input.decodeNullableSerializableElement(descriptor, 4, (KSerializer)serializers[4].getValue(), iconShape);
               seenMask |= 16;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }

         // The structure is closed before the object is built, so the decoder sees a complete read
         // even when later construction uses defaults.
         input.endStructure(descriptor);
         return new ThemeSettings(seenMask, topPaddingPercentage, hideFavoritesLabels, textThemeMode, iconSize, iconShape);
      }

      public final void serialize(Encoder encoder, ThemeSettings value) {
         // All fields are read into locals first, so each condition below compares against the
         // value actually encoded.
         ClipShape iconShape = value.iconShape;
         int iconSize = value.iconSize;
         ThemeStyle textThemeMode = value.textThemeMode;
         FavoritesLabelMode hideFavoritesLabels = value.hideFavoritesLabels;
         float topPaddingPercentage = value.topPaddingPercentage;
         SerialDescriptor descriptor = ThemeSettings.$serializer.descriptor;
         CompositeEncoder output = encoder.beginStructure(descriptor);
         Lazy[] serializers = ThemeSettings.serializers;
         // Elements equal to their defaults are skipped unless defaults must be encoded
         if (output.shouldEncodeElementDefault(descriptor, 0) || Float.compare(topPaddingPercentage, 1.0F) != 0) {
            output.encodeFloatElement(descriptor, 0, topPaddingPercentage);
         }

         if (output.shouldEncodeElementDefault(descriptor, 1) || hideFavoritesLabels != FavoritesLabelMode.KEEP_CURRENT) {
            output.encodeSerializableElement(descriptor, 1, (KSerializer)serializers[1].getValue(), hideFavoritesLabels);
         }

         // LIGHT is omitted because the first constructor restores it when bit 4 is missing.
         if (output.shouldEncodeElementDefault(descriptor, 2) || textThemeMode != ThemeStyle.LIGHT) {
            output.encodeSerializableElement(descriptor, 2, (KSerializer)serializers[2].getValue(), textThemeMode);
         }

         if (output.shouldEncodeElementDefault(descriptor, 3) || iconSize != 100) {
            output.encodeIntElement(descriptor, 3, iconSize);
         }

         // A null shape is left out unless defaults are forced, and in that case it is written as
         // an explicit null.
         if (output.shouldEncodeElementDefault(descriptor, 4) || iconShape != null) {
            output.encodeNullableSerializableElement(descriptor, 4, (KSerializer)serializers[4].getValue(), iconShape);
         }

         // Each beginStructure must be paired with this call for the encoder to finish the object.
         output.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         // ThemeSettings has no type parameters, so there are no parameter serializers to report.
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridges the untyped interface method to the typed one. A value of another type fails
         // the cast with ClassCastException.
         serialize(encoder, (ThemeSettings)value);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         // Returns the one descriptor built in the static block, shared by every encode and
         // decode.
         return descriptor;
      }
   }

   public static final class Companion {
      /**
       * Hands back the shared singleton rather than creating a new serializer on each call.
       */
      public final KSerializer serializer() {
         return ThemeSettings.$serializer.INSTANCE;
      }
   }
}
