/*
 * Holds an artist's name, profile picture, signature image and an optional link, and carries a
 * serializer for them. Factory.create builds the two images from an artist id using fixed path and
 * name patterns. The serializer writes the three required elements, and writes the link when it is
 * non-null or the format encodes defaults. It reads them back into a constructor that checks a
 * mask of the fields it saw. Equality compares all four fields, while hashing uses the name, the
 * link and the resource of each image.
 */
package dralalio.launcher.themes;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.MessageBuilder;
import app.launcher.ImageReference;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ArtistInformation {
    /**
     * Shared instance through which callers reach create and serializer; the int it takes is
     * ignored.
     */
    public static final Factory Factory = new Factory(0);
    public final String name;
    public final ArtistProfilePicture profilePicture;
    public final ArtistSignature signature;
    public final String link;

    /**
     * The image shown beside the profile picture, as wide as the card (the artist's signature): the
     * artist image loader loads it straight into its view.
     */
    public final ArtistSignature getCover() {
        return this.signature;
    }

    // Bits 1, 2 and 4 of the mask mark the required fields; bit 8 marks a decoded link.
    public ArtistInformation(int i, String name, ArtistProfilePicture artistProfilePicture, ArtistSignature artistSignature, String link) {
        // The value 7 means name, profile picture and signature were all decoded. For example, a
        // payload with only name and link gives i = 9, so 9 & 7 = 1, and
        // throwMissingFieldException names the two missing image elements.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.profilePicture = artistProfilePicture;
        this.signature = artistSignature;
        // Without bit 8 the link element was absent and defaults to null; with it, the decoded
        // value is kept, and that value may itself be null.
        if ((i & 8) == 0) {
            this.link = null;
            return;
        }
        this.link = link;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order name, picture resource, signature resource, link,
        // multiplying the running total by 31 before each addition; a null link adds 0.
        int hashCode = name.hashCode();
        int hashCode2 = profilePicture.resource.hashCode();

        int hashCode3 = (signature.resource.hashCode() + ((hashCode2 + (hashCode * 31)) * 31)) * 31;

        String link = this.link;

        return hashCode3 + (link == null ? 0 : link.hashCode());
    }

    /**
     * Assigns the four fields as given, with no non-null or blank checks; Factory.create builds
     * through this constructor.
     */
    public ArtistInformation(String name, ArtistProfilePicture artistProfilePicture, ArtistSignature artistSignature, String link) {
        this.name = name;
        this.profilePicture = artistProfilePicture;
        this.signature = artistSignature;
        this.link = link;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistInformation)) {
            return false;
        }
        final ArtistInformation artistInformation = (ArtistInformation) obj;
        if (!Intrinsics.areEqual(this.name, artistInformation.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePicture, artistInformation.profilePicture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signature, artistInformation.signature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, artistInformation.link)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "ArtistInformation(name=" + this.name + ", profilePicture=" + this.profilePicture + ", signature=" + this.signature + ", link=" + this.link + ")";
    }

    public static final class Factory {

        /**
         * Derives both images from artistId alone. With artistId "42", the picture gets
         * "artists/42/profile.webp" and "artist_profile_42", and the signature gets
         * "artists/42/signature.webp" and "artist_signature_42". name and link pass through
         * unchanged.
         */
        public static ArtistInformation create(String name, String artistId, String link) {
            ArtistProfilePicture.Factory.getClass();
            ImageReference picture = new ImageReference(MessageBuilder.concatThree("artists/", artistId, "/profile.webp"), "artist_profile_".concat(artistId));
            ArtistSignature.Factory.getClass();
            ImageReference sign = new ImageReference(MessageBuilder.concatThree("artists/", artistId, "/signature.webp"), "artist_signature_".concat(artistId));

            return new ArtistInformation(name, new ArtistProfilePicture(picture), new ArtistSignature(sign), link);
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        public Factory(int i) {
            this();
        }

        private Factory() {
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
        }

        static {
            // Marks link as optional, the only element with a default, so decoding accepts its
            // absence while the first three elements are required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ArtistInformation", INSTANCE, 4);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("profilePicture", false);
            generatedDescriptor.addElement("signature", false);
            generatedDescriptor.addElement("link", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The link's serializer is wrapped as nullable so an explicit null is accepted; the
            // picture and signature use their own types' serializers.
            return new KSerializer[]{stringSerializer, ArtistProfilePicture.$serializer.INSTANCE, ArtistSignature.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final ArtistInformation deserialize(final Decoder decoder) {
            final SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            int i = 0;
            String name = null;
            ArtistProfilePicture artistProfilePicture = null;
            ArtistSignature artistSignature = null;
            String link = null;
            int reading = 1;
            // Loops until decodeElementIndex returns -1, setting bit 1, 2, 4 or 8 of i for name,
            // picture, signature or link as each arrives, in any order. An unknown index throws
            // UnknownFieldException.
            while (reading != 0) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        name = beginStructure.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                    } else if (decodeElementIndex == 1) {
                        // The current value is passed back to the decoder as the previous one; it
                        // is null unless the element appeared earlier in the same structure.
                        artistProfilePicture = (ArtistProfilePicture) beginStructure.decodeSerializableElement(serialDescriptor, 1, ArtistProfilePicture.$serializer.INSTANCE, artistProfilePicture);
                        i |= 2;
                    } else if (decodeElementIndex == 2) {
                        artistSignature = (ArtistSignature) beginStructure.decodeSerializableElement(serialDescriptor, 2, ArtistSignature.$serializer.INSTANCE, artistSignature);
                        i |= 4;
                    } else if (decodeElementIndex == 3) {
                        link = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, link);
                        i |= 8;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    reading = 0;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // The mask goes to the checking constructor, which throws if a required element is
            // missing and sets the link to null if it was absent.
            return new ArtistInformation(i, name, artistProfilePicture, artistSignature, link);
        }

        public final void serialize(final Encoder encoder, final ArtistInformation artistInformation) {
            final SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            String name = artistInformation.name;

            String link = artistInformation.link;

            beginStructure.encodeStringElement(serialDescriptor, 0, name);
            beginStructure.encodeSerializableElement(serialDescriptor, 1, ArtistProfilePicture.$serializer.INSTANCE, artistInformation.profilePicture);
            beginStructure.encodeSerializableElement(serialDescriptor, 2, ArtistSignature.$serializer.INSTANCE, artistInformation.signature);

            // A null link is skipped unless the format asks for default values to be encoded, so
            // typical output omits the link element and decoding restores it as null.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || link != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, link);
            }

            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(final Encoder encoder, final Object obj) {
            // Untyped entry point required by the serializer interface. It casts, so an object
            // that is not an ArtistInformation throws ClassCastException.
            serialize(encoder, (ArtistInformation) obj);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private static final SerialDescriptor descriptor;
    }
}
