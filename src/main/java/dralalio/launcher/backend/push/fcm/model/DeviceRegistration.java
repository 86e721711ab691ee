/*
 * Carries a device's push token together with a supported-version string and converts both to and
 * from a two-element serialized form with kotlinx.serialization. The $serializer descriptor names
 * the elements t and v, and both are required. Element t is written and read through FcmToken's
 * serializer, while the class keeps only the bare token string. Decoding loops over element
 * indices, sets one bit in a mask for each element it sees and passes that mask to the
 * three-argument constructor, which fails unless both bits are set. Equality and hashing use both
 * strings.
 */
package dralalio.launcher.backend.push.fcm.model;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.FcmToken;
import app.launcher.StringHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class DeviceRegistration {
  /**
   * Bare token string. It is wrapped in a new FcmToken on each serialize and unwrapped from one on
   * decode.
   */
  public final String token;
  public final String supportedVersion;

  public static final Companion Companion = new Companion();

  public static final class Companion {
    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  /**
   * The arguments come in the order token, bitmask, version. For example, input holding only v
   * yields mask 2; 2 & 3 is 2, not 3, so the missing-field helper is called with this type's
   * descriptor and nothing is stored.
   */
  public DeviceRegistration(String token, int i2, String str) {
    // Bits 0 and 1 mark the required "t" and "v" fields as decoded.
    if ((i2 & 3) != 3) {
      PluginExceptionsKt.throwMissingFieldException(i2, 3, $serializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.token = token;
    this.supportedVersion = str;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj instanceof DeviceRegistration)) {
      DeviceRegistration deviceRegistration = (DeviceRegistration) obj;
      if (!Intrinsics.areEqual(this.token, deviceRegistration.token)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.supportedVersion, deviceRegistration.supportedVersion)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: a token hash of 10 and a version hash of 5 give 10 * 31 + 5 = 315. Weighting the
    // token by 31 means swapping two different strings between the fields usually changes the
    // result.
    return this.supportedVersion.hashCode() + (this.token.hashCode() * 31);
  }

  @Override
  public String toString() {
    return StringHelpers.appendAndClose(new StringBuilder("DeviceRegistration(newToken=")
        .append("FcmToken(token=" + this.token + ")").append(", supportedVersion="),
        this.supportedVersion, ')');
  }

  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE = new $serializer();
    private static final SerialDescriptor descriptor;

    static {
      // Element indices follow addElement order, 0 for t and 1 for v; deserialize and serialize
      // both depend on this numbering.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.push.fcm.model.DeviceRegistration", INSTANCE, 2);
      generatedDescriptor.addElement("t", false);
      generatedDescriptor.addElement("v", false);
      descriptor = generatedDescriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    private $serializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
      // The order matches the element indices: FcmToken's serializer for t and a plain string
      // serializer for v.
      return new KSerializer[]{FcmToken$$serializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
      serialize(encoder, (DeviceRegistration) obj);
    }

    @Override
    public DeviceRegistration deserialize(Decoder decoder) {
      final SerialDescriptor descriptor2 = getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
      String token = null;
      String supportedVersion = null;
      int decoding = 1;
      int seenFields = 0;
      // Elements may arrive in any order. Each branch ORs in its own bit, so seenFields reaches 3
      // only after both t and v have been read.
      while (decoding != 0) {
        int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor2);
        if (decodeElementIndex != -1) {
          if (decodeElementIndex != 0) {
            // Any index other than 0 or 1 ends decoding with UnknownFieldException.
            if (decodeElementIndex != 1) {
              throw new UnknownFieldException(decodeElementIndex);
            }
            supportedVersion = compositeDecoder.decodeStringElement(descriptor2, 1);
            seenFields |= 2;
            continue;
          }
          // The token travels wrapped in FcmToken; only its raw value is kept.
          FcmToken fcmToken = (FcmToken) compositeDecoder.decodeSerializableElement(descriptor2, 0,
              FcmToken$$serializer.INSTANCE, token != null ? new FcmToken(token) : null);
          if (fcmToken != null) {
            token = fcmToken.token;
          } else {
            token = null;
          }
          // Bit 0 is set whatever the unwrapped value turned out to be.
          seenFields |= 1;
          continue;
        }
        decoding = 0;
      }
      compositeDecoder.endStructure(descriptor2);
      // Any element missing from the input is still null here, and the constructor's mask check
      // throws before such a null is stored.
      return new DeviceRegistration(token, seenFields, supportedVersion);
    }

    public void serialize(Encoder encoder, DeviceRegistration deviceRegistration) {
      final SerialDescriptor descriptor2 = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
      FcmToken$$serializer tokenSerializer = FcmToken$$serializer.INSTANCE;
      String token = deviceRegistration.token;
      // Writes the token as a nested FcmToken value, mirroring how deserialize reads element 0
      // through the same serializer.
      compositeEncoder.encodeSerializableElement(descriptor2, 0, tokenSerializer, new FcmToken(token));
      compositeEncoder.encodeStringElement(descriptor2, 1, deviceRegistration.supportedVersion);
      compositeEncoder.endStructure(descriptor2);
    }
  }
}
