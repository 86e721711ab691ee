/*
 * Holds the single checkout URL returned for a purchase and converts it to and from its serialized
 * form with kotlinx.serialization. The nested $serializer describes one required string element
 * named checkout_url. When decoding, it reads that element into a local variable. It then passes
 * the value, together with a bitmask of the elements it saw, to the two-argument constructor,
 * which rejects the value unless the element was present. Writing emits just that one string
 * element. Companion.serializer hands out the single serializer instance, and equality, hashing
 * and the text form depend only on the URL.
 */
package dralalio.launcher.backend.purchase.stripe.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.StringHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class PurchaseResponse {
  /**
   * Set from the decoded checkout_url element; hashCode calls a method on it with no null check.
   */
  public final String checkoutUrl;

  public static final Companion Companion = new Companion();

  public static final class Companion {
    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  /**
   * The deserializer passes i2 as the bitmask of elements it read: 1 when checkout_url was
   * present. When the input held no elements, i2 is 0, 0 & 1 is 0, and construction fails through
   * the missing-field helper with this type's descriptor.
   */
  public PurchaseResponse(String str, int i2) {
    // Bit 0 marks the required "checkout_url" field as decoded.
    if ((1 & i2) != 1) {
      PluginExceptionsKt.throwMissingFieldException(i2, 1, $serializer.INSTANCE.getDescriptor());
      throw null;
    }

    this.checkoutUrl = str;
  }

  @Override
  public String toString() {
    return StringHelpers.appendAndClose(new StringBuilder("PurchaseResponse(checkoutUrl="), this.checkoutUrl, ')');
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof PurchaseResponse)) {
      PurchaseResponse response = (PurchaseResponse) obj;
      if (!Intrinsics.areEqual(this.checkoutUrl, response.checkoutUrl)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return this.checkoutUrl.hashCode();
  }

  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE = new $serializer();
    private static final SerialDescriptor descriptor;

    static {
      // The element count 1 must match the number of addElement calls. Index 0 is the index both
      // serialize and deserialize use for checkout_url.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.purchase.stripe.model.PurchaseResponse", INSTANCE, 1);
      // false marks the element as not optional, which agrees with the constructor's bit check.
      generatedDescriptor.addElement("checkout_url", false);
      descriptor = generatedDescriptor;
    }

    private $serializer() {
    }

    @Override
    public KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
      serialize(encoder, (PurchaseResponse) obj);
    }

    @Override
    public PurchaseResponse deserialize(Decoder decoder) {
      final SerialDescriptor descriptor2 = getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
      String checkoutUrl = null;
      // decoding keeps the loop running until decodeElementIndex returns -1, the end-of-structure
      // marker; seenFields records whether index 0 was read.
      int decoding = 1;
      int seenFields = 0;
      while (decoding != 0) {
        int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor2);
        if (decodeElementIndex != -1) {
          // Only index 0 exists, so any other index stops decoding with UnknownFieldException
          // instead of being skipped.
          if (decodeElementIndex != 0) {
            throw new UnknownFieldException(decodeElementIndex);
          }
          checkoutUrl = compositeDecoder.decodeStringElement(descriptor2, 0);
          seenFields = 1;
          continue;
        }
        decoding = 0;
      }
      compositeDecoder.endStructure(descriptor2);
      // If checkout_url never appeared, checkoutUrl is still null and seenFields is 0, so the
      // constructor rejects it before the null is stored.
      return new PurchaseResponse(checkoutUrl, seenFields);
    }

    public void serialize(Encoder encoder, PurchaseResponse purchaseResponse) {
      final SerialDescriptor descriptor2 = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
      compositeEncoder.encodeStringElement(descriptor2, 0, purchaseResponse.checkoutUrl);
      compositeEncoder.endStructure(descriptor2);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
  }
}
