/*
 * Wraps a single required map, and carries a kotlinx.serialization serializer that writes the map
 * under the element name "values" even though the field is called internalMap. RevenueEventLogger
 * reads the map as country code to an inner map of event name to Money, so this type is the
 * decoded form of a per-country revenue table. Deserialization reads the one element into a local,
 * sets bit 0 and passes the mask to the constructor, which fails if the element never arrived.
 * Encoding always writes the map, since no element is optional.
 */
package dralalio.launcher.analytics;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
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

public final class KeyEventRevenueMap {
   public static final KeyEventRevenueMap.Companion Companion = new KeyEventRevenueMap.Companion();
   /**
    * Single slot for element 0, the map serializer; it is resolved on first use in PUBLICATION
    * mode and shared by childSerializers, deserialize and serialize.
    */
   public static final Lazy[] serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(16))};
   public final Map internalMap;

   public KeyEventRevenueMap(int presentFields, Map internalMap) {
      // Example: input with no "values" element ends decoding with presentFields 0, and 0 & 1 != 1
      // raises the missing-field error, so no instance is built without the element.
      if (1 != (presentFields & 1)) {
         PluginExceptionsKt.throwMissingFieldException(presentFields, 1, KeyEventRevenueMap.$serializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.internalMap = internalMap;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KeyEventRevenueMap)) {
         return false;
      } else if (!Intrinsics.areEqual(this.internalMap, ((KeyEventRevenueMap)other).internalMap)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // The hash is just the map's hash, which is consistent with equals because equals compares
      // only the map.
      return this.internalMap.hashCode();
   }

   @Override
   public String toString() {
      return "KeyEventRevenueMap(internalMap=" + this.internalMap + ")";
   }

   public static final class $serializer implements GeneratedSerializer {
      public static final KeyEventRevenueMap.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         KeyEventRevenueMap.$serializer serializer = new KeyEventRevenueMap.$serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dralalio.launcher.analytics.KeyEventRevenueMap", serializer, 1);
         // The wire key is "values", not the field name, so encoded data must use that key to be
         // read back.
         generated.addElement("values", false);
         descriptor = generated;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         KSerializer valuesSerializer = (KSerializer)KeyEventRevenueMap.serializers[0].getValue();
         return new KSerializer[]{valuesSerializer};
      }

      @Override
      public KeyEventRevenueMap deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         Lazy[] lazySerializers = KeyEventRevenueMap.serializers;
         boolean reading = true;
         Map values = null;
         int presentFields = 0;

         while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
               reading = false;
            } else {
               // Only index 0 exists; any other index that is not the end marker is unknown and
               // aborts decoding.
               if (index != 0) {
                  throw new UnknownFieldException(index);
               }

               // If "values" appears more than once, the decoder receives the earlier map as the
               // previous value.
               values = (Map)composite.decodeSerializableElement(descriptor, 0, (KSerializer)lazySerializers[0].getValue(), values);
               presentFields |= 1;
            }
         }

         composite.endStructure(descriptor);
         return new KeyEventRevenueMap(presentFields, values);
      }

      public void serialize(Encoder encoder, KeyEventRevenueMap value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         Lazy[] lazySerializers = KeyEventRevenueMap.serializers;
         // The element is required, so it is written without checking whether defaults should be
         // encoded.
         composite.encodeSerializableElement(descriptor, 0, (KSerializer)lazySerializers[0].getValue(), value.internalMap);
         composite.endStructure(descriptor);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Untyped bridge for the interface; any other type fails the cast with
         // ClassCastException.
         serialize(encoder, (KeyEventRevenueMap)value);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return KeyEventRevenueMap.$serializer.INSTANCE;
      }
   }
}
