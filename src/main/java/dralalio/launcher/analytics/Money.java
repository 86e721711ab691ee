/*
 * Pairs a double amount with a currency string, both required, and carries the
 * kotlinx.serialization serializer for that pair under the short wire keys "a" and "c". The
 * serializer decodes by element index into locals and records each arrival in a two-bit mask, and
 * the constructor then requires both bits. Encoding writes both elements in descriptor order every
 * time. RevenueEventLogger copies the amount and currency of a Money it looks up into an analytics
 * bundle.
 */
package dralalio.launcher.analytics;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class Money {
   public static final Money.Companion Companion = new Money.Companion();
   public final double amount;
   public final String currency;

   // Both fields are required, so bits 0 and 1 of presentFields must be set.
   public Money(int presentFields, double amount, String currency) {
      // Example: only "a" present gives mask 1, and 1 & 3 = 1, not 3, so construction fails; only
      // a mask containing both bits, such as 3, passes.
      if (3 != (presentFields & 3)) {
         PluginExceptionsKt.throwMissingFieldException(presentFields, 3, Money.$serializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.amount = amount;
         this.currency = currency;
      }
   }

   @Override
   public int hashCode() {
      // Double.hashCode agrees with the Double.compare used in equals, so NaN amounts hash and
      // compare as equal, while 0.0 and -0.0 differ in both.
      return Double.hashCode(this.amount) * 31 + this.currency.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Money)) {
         return false;
      } else {
         Money money = (Money)other;
         // Double.compare, unlike ==, treats NaN as equal to itself and tells 0.0 apart from -0.0.
         if (Double.compare(this.amount, money.amount) != 0) {
            return false;
         } else {
            return Intrinsics.areEqual(this.currency, money.currency);
         }
      }
   }

   @Override
   public String toString() {
      return "Money(amount=" + this.amount + ", currency=" + this.currency + ")";
   }

   public static final class $serializer implements GeneratedSerializer {
      public static final Money.$serializer INSTANCE;
      private static final SerialDescriptor descriptor;

      static {
         Money.$serializer serializer = new Money.$serializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dralalio.launcher.analytics.Money", serializer, 2);
         // Index 0 is "a", read as the amount, and index 1 is "c", read as the currency;
         // deserialize and serialize rely on this order.
         generated.addElement("a", false);
         generated.addElement("c", false);
         descriptor = generated;
      }

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         return new KSerializer[]{DoubleSerializer.INSTANCE, StringSerializer.INSTANCE};
      }

      @Override
      public Money deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder composite = decoder.beginStructure(descriptor);
         int presentFields = 0;
         // 0.0 is only a starting value; if "a" never arrives, bit 0 stays clear and the
         // constructor rejects the result.
         double amount = 0.0;
         String currency = null;
         boolean reading = true;

         while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     throw new UnknownFieldException(index);
                  }

                  // Input may list the elements in either order; each branch sets its own bit, so
                  // both orders end with mask 3.
                  currency = composite.decodeStringElement(descriptor, 1);
                  presentFields |= 2;
               } else {
                  amount = composite.decodeDoubleElement(descriptor, 0);
                  presentFields |= 1;
               }
            } else {
               reading = false;
            }
         }

         composite.endStructure(descriptor);
         return new Money(presentFields, amount, currency);
      }

      public void serialize(Encoder encoder, Money value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder composite = encoder.beginStructure(descriptor);
         // No element is optional, so both are written unconditionally, amount first.
         composite.encodeDoubleElement(descriptor, 0, value.amount);
         composite.encodeStringElement(descriptor, 1, value.currency);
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
         serialize(encoder, (Money)value);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return Money.$serializer.INSTANCE;
      }
   }
}
