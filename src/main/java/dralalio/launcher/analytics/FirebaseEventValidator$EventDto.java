/*
 * Holds one analytics event as a required event name and an optional parameter map, and carries
 * the kotlinx.serialization serializer that turns it to and from an encoded structure. The nested
 * $serializer decodes elements by index into locals and records which ones arrived in a bitmask.
 * It then hands both to the bitmask constructor, which rejects a missing name and sets an absent
 * parameter map to null. Encoding writes the name first, and writes the map only when it is
 * non-null or the format asks for defaults. The map's serializer comes from the lazy serializers
 * array, whose slot 0 is null because the name uses the built-in string serializer.
 */
package dralalio.launcher.analytics;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.SettingsSerializers;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class FirebaseEventValidator$EventDto {
   /**
    * Gives callers the singleton serializer without going through the nested class name.
    */
   public static final FirebaseEventValidator$EventDto.Companion Companion = new FirebaseEventValidator$EventDto.Companion();
   /**
    * Indexed by element position and resolved on first use in PUBLICATION mode, so concurrent
    * first callers may each compute a value but all see one published result; slot 1 serves
    * parameters.
    */
   public static final Lazy[] serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(15))};
   public final String eventName;
   public final Map parameters;

   // Bit 0 of presentFields marks eventName as decoded, bit 1 marks parameters.
   public FirebaseEventValidator$EventDto(int presentFields, String eventName, Map parameters) {
      // Example: presentFields 2 (only parameters decoded) gives 2 & 1 = 0, so construction fails
      // with a missing-field error naming this descriptor; presentFields 1 or 3 passes.
      if (1 != (presentFields & 1)) {
         PluginExceptionsKt.throwMissingFieldException(presentFields, 1, FirebaseEventValidator$EventDto.$serializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.eventName = eventName;
         // An absent parameters element leaves bit 1 clear and yields null, matching the optional
         // flag the descriptor gives that element.
         if ((presentFields & 2) == 0) {
            this.parameters = null;
         } else {
            this.parameters = parameters;
         }
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FirebaseEventValidator$EventDto)) {
         return false;
      } else {
         FirebaseEventValidator$EventDto dto = (FirebaseEventValidator$EventDto)other;
         if (!Intrinsics.areEqual(this.eventName, dto.eventName)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.parameters, dto.parameters);
         }
      }
   }

   @Override
   public int hashCode() {
      // A null map contributes 0, which keeps hashCode consistent with equals, since equals treats
      // two null maps as equal.
      int result = this.eventName.hashCode() * 31;
      Map map = this.parameters;
      int mapHash;
      if (map == null) {
         mapHash = 0;
      } else {
         mapHash = map.hashCode();
      }

      return result + mapHash;
   }

   @Override
   public String toString() {
      return "EventDto(eventName=" + this.eventName + ", parameters=" + this.parameters + ")";
   }

   public static final class $serializer implements GeneratedSerializer {
      public static final FirebaseEventValidator$EventDto.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         FirebaseEventValidator$EventDto.$serializer serializer = new FirebaseEventValidator$EventDto.$serializer();
         INSTANCE = serializer;
         // The order of addElement calls fixes the indices used below: eventName is index 0 and
         // required, and parameters is index 1 and optional.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dralalio.launcher.analytics.FirebaseEventValidator.EventDto", serializer, 2);
         generated.addElement("eventName", false);
         generated.addElement("parameters", true);
         descriptor = generated;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         // Wrapped as nullable because the parameters field may hold null.
         KSerializer parametersSerializer = BuiltinSerializersKt.getNullable((KSerializer)FirebaseEventValidator$EventDto.serializers[1].getValue());
         return new KSerializer[]{StringSerializer.INSTANCE, parametersSerializer};
      }

      @Override
      public FirebaseEventValidator$EventDto deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         Lazy[] lazySerializers = FirebaseEventValidator$EventDto.serializers;
         String eventName = null;
         Map parameters = null;
         int presentFields = 0;

         boolean reading = true;
         while (reading) {
            // -1 marks the end of the structure; any index other than 0 or 1 is an element this
            // descriptor does not know, and decoding aborts.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     throw new UnknownFieldException(index);
                  }

                  // The current value is passed as the previous value, and the decoder may use it
                  // if the same element appears more than once.
                  parameters = (Map)composite.decodeNullableSerializableElement(descriptor, 1, (KSerializer)lazySerializers[1].getValue(), parameters);
                  presentFields |= 2;
               } else {
                  eventName = composite.decodeStringElement(descriptor, 0);
                  presentFields |= 1;
               }
            } else {
               reading = false;
            }
         }

         // The structure is closed before construction; the constructor then checks that eventName
         // arrived.
         composite.endStructure(descriptor);
         return new FirebaseEventValidator$EventDto(presentFields, eventName, parameters);
      }

      public void serialize(Encoder encoder, FirebaseEventValidator$EventDto value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         Lazy[] lazySerializers = FirebaseEventValidator$EventDto.serializers;
         String eventName = value.eventName;
         Map parameters = value.parameters;
         composite.encodeStringElement(descriptor, 0, eventName);
         // Example: with parameters null and a format that skips defaults, the element is left
         // out; decoding that output leaves bit 1 clear and restores null, so the round trip
         // holds.
         boolean encodeDefaults = composite.shouldEncodeElementDefault(descriptor, 1);
         boolean encodeParameters;
         if (!encodeDefaults && parameters == null) {
            encodeParameters = false;
         } else {
            encodeParameters = true;
         }

         if (encodeParameters) {
            composite.encodeNullableSerializableElement(descriptor, 1, (KSerializer)lazySerializers[1].getValue(), parameters);
         }

         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (FirebaseEventValidator$EventDto)value);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return FirebaseEventValidator$EventDto.$serializer.INSTANCE;
      }
   }
}
