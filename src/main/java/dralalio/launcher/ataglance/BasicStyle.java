/*
 * Holds the basic at-a-glance style record, Serialized, and the kotlinx.serialization serializer
 * that reads and writes it under the serial name "basic". Decoding collects elements into locals
 * and a bit mask of the ones present, then passes both to the mask-checking constructor. That
 * constructor rejects records that lack uuid, info or font, and fills a missing scale with 1.0.
 * Encoding writes the three required elements in order and writes extra_clock_scale only when the
 * format asks for defaults or the value is not 1.0, so a scale of 1.0 round-trips by being
 * omitted.
 */
package dralalio.launcher.ataglance;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.AtAGlanceStyle;
import app.launcher.MessageBuilder;
import dralalio.launcher.text.RemoteFont;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * The basic style: the time in one font. Its stored form is Serialized.
 */
public final class BasicStyle {
    private BasicStyle() {
    }

public static final class Serialized implements AtAGlanceStyle {
   public static final Companion Companion = new Companion();
   public final String uuid;
   public final AtAGlanceInfo info;
   public final RemoteFont font;
   public final float extraClockScale;

   /**
    * Used by deserialize, where seen has bit 0 for uuid, bit 1 for info, bit 2 for font and bit 3
    * for the scale. For example, seen = 7 passes and gets a scale of 1.0, while seen = 5 (no info)
    * fails because 5 & 7 is 5, not 7.
    */
   public Serialized(int seen, String uuid, AtAGlanceInfo info, RemoteFont font, float extraClockScale) {
      // uuid, info and font (bits 0-2) are required
      if ((seen & 7) != 7) {
         // The helper throws MissingFieldException, so the throw null after it is never reached
         // and only ends this path.
         PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.uuid = uuid;
      this.info = info;
      this.font = font;
      // A clear bit 3 means extra_clock_scale was absent from the input, so 1.0 replaces the 0.0
      // placeholder passed in by deserialize.
      if ((seen & 8) == 0) {
         this.extraClockScale = 1.0F;
      } else {
         this.extraClockScale = extraClockScale;
      }

   }

   public Serialized(String uuid, AtAGlanceInfo info, RemoteFont font, float extraClockScale) {
      this.uuid = uuid;
      this.info = info;
      this.font = font;
      this.extraClockScale = extraClockScale;
   }

   /**
    * Uses 1.0, the same default that the serializer leaves out on encoding and restores on
    * decoding.
    */
   public Serialized(String uuid, AtAGlanceInfo info, RemoteFont font) {
      this(uuid, info, font, 1.0F);
   }

   @Override
   public final String getUuid() {
      return this.uuid;
   }

   @Override
   public final AtAGlanceInfo getInfo() {
      return this.info;
   }

   @Override
   public final boolean isClockStyle() {
      return MessageBuilder.isClockStyle(this);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Serialized)) {
         return false;
      } else {
         Serialized serialized = (Serialized)other;
         if (!Intrinsics.areEqual(this.uuid, serialized.uuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.info, serialized.info)) {
            return false;
         } else if (!Intrinsics.areEqual(this.font, serialized.font)) {
            return false;
         } else {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches floatToIntBits in hashCode, so equal objects hash alike.
            return Float.compare(this.extraClockScale, serialized.extraClockScale) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields with multiplier 31 in declaration order. uuid and info are hashed
      // without a null check, and a null font contributes 0.
      int result = this.uuid.hashCode() * 31;
      result = (this.info.hashCode() + result) * 31;
      RemoteFont font = this.font;
      result = (result + (font == null ? 0 : font.hashCode())) * 31;
      return Float.floatToIntBits(this.extraClockScale) + result;
   }

   @Override
   public final String toString() {
      return "Serialized(uuid=" + this.uuid + ", info=" + this.info + ", font=" + this.font + ", extraClockScale=" + this.extraClockScale + ")";
   }

   public static final class Companion {
      /**
       * Returns the single shared $serializer instance to callers that need the KSerializer.
       */
      public final KSerializer serializer() {
         return $serializer.INSTANCE;
      }
   }

   public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE = new $serializer();
      private static final SerialDescriptor descriptor;

      static {
         // Four elements under the serial name basic. Only extra_clock_scale is marked optional,
         // which is why decoding may end without bit 3 set.
         PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("basic", INSTANCE, 4);
         generatedDescriptor.addElement("uuid", false);
         generatedDescriptor.addElement("info", false);
         generatedDescriptor.addElement("font", false);
         generatedDescriptor.addElement("extra_clock_scale", true);
         descriptor = generatedDescriptor;
      }

      private $serializer() {
      }

      @Override
      public final KSerializer[] childSerializers() {
         // The array order must match element indices 0 to 3. Font is wrapped as nullable to match
         // the nullable encode and decode calls used for index 2.
         KSerializer fontSerializer = BuiltinSerializersKt.getNullable(RemoteFont.$serializer.INSTANCE);
         return new KSerializer[]{StringSerializer.INSTANCE, AtAGlanceInfo.$serializer.INSTANCE, fontSerializer, FloatSerializer.INSTANCE};
      }

      @Override
      public final Serialized deserialize(Decoder decoder) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         boolean reading = true;
         String uuid = null;
         AtAGlanceInfo info = null;
         RemoteFont font = null;
         // 0.0 is only a placeholder, which the constructor replaces with 1.0 when bit 3 stays
         // clear.
         float extraClockScale = 0.0F;

         // bit set of the elements that were read
         int seen = 0;
         while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
            // -1 is CompositeDecoder.DECODE_DONE, meaning the decoder has no more elements.
            case -1:
               reading = false;
               break;
            case 0:
               uuid = composite.decodeStringElement(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               info = (AtAGlanceInfo)composite.decodeSerializableElement(descriptor, 1, AtAGlanceInfo.$serializer.INSTANCE, info);
               seen |= 2;
               break;
            case 2:
               font = (RemoteFont)composite.decodeNullableSerializableElement(descriptor, 2, RemoteFont.$serializer.INSTANCE, font);
               seen |= 4;
               break;
            case 3:
               extraClockScale = composite.decodeFloatElement(descriptor, 3);
               seen |= 8;
               break;
            default:
               // Any index other than -1 through 3 is an element this descriptor does not define.
               throw new UnknownFieldException(index);
            }
         }

         composite.endStructure(descriptor);
         // A null uuid or info left by an absent element never reaches the fields, because the
         // mask check throws first.
         return new Serialized(seen, uuid, info, font, extraClockScale);
      }

      public final void serialize(Encoder encoder, Serialized value) {
         SerialDescriptor descriptor = $serializer.descriptor;
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         String uuid = value.uuid;
         float extraClockScale = value.extraClockScale;
         composite.encodeStringElement(descriptor, 0, uuid);
         composite.encodeSerializableElement(descriptor, 1, AtAGlanceInfo.$serializer.INSTANCE, value.info);
         composite.encodeNullableSerializableElement(descriptor, 2, RemoteFont.$serializer.INSTANCE, value.font);
         // the scale is left out when it has its default value
         if (composite.shouldEncodeElementDefault(descriptor, 3) || Float.compare(extraClockScale, 1.0F) != 0) {
            composite.encodeFloatElement(descriptor, 3, extraClockScale);
         }
         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridges the untyped interface method; a value of another type fails the cast with
         // ClassCastException.
         this.serialize(encoder, (Serialized)value);
      }

      @Override
      public final SerialDescriptor getDescriptor() {
         return descriptor;
      }
   }
}
}
