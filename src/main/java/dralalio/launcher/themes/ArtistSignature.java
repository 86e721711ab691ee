/*
 * Wraps a single image resource and supplies a kotlinx.serialization serializer, so it round-trips
 * as a structure whose only element, "resource", is required. Reading runs through
 * $serializer.deserialize, which loops over element indices and records each decoded field as a
 * bit in seen. It hands that mask to the two-argument constructor for the required-field check.
 * The ImageReference constructor is for building values in code. The nested Factory exposes the
 * shared $serializer instance, and the resource serializer comes from the lazily filled
 * resourceSerializers array.
 */
package dralalio.launcher.themes;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.ImageReference;
import app.launcher.ImageResourceHolder;
import app.launcher.SettingsSerializers;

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

public final class ArtistSignature {
    public static final Factory Factory = new Factory(0);
    /**
     * Slot 0 holds the resource serializer, created from SettingsSerializers(8) only when first
     * read. In PUBLICATION mode racing threads may each run the initializer, but all see the one
     * stored result.
     */
    public static final Lazy[] resourceSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(8))};
    public final ImageResourceHolder resource;

    /** The image (where it is on the backend), as the artist image loader reads it. */
    public final ImageResourceHolder getValue() {
        return this.resource;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ArtistSignature", $serializer, 1);
            // A single non-optional element at index 0. Deserialize and the seen mask rely on this
            // index and on the descriptor's element count of 1.
            generatedDescriptor.addElement("resource", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) ArtistSignature.resourceSerializers[0].getValue()};
        }

        @Override
        public final ArtistSignature deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            Lazy[] serializers = ArtistSignature.resourceSerializers;
            ImageResourceHolder imageResourceHolder = null;
            int seen = 0;
            boolean loop = true;
            while (loop) {
                // Index -1 marks the end of the structure's elements. Until it arrives, each
                // returned index is dispatched below, in whatever order the format supplies them.
                int index = composite.decodeElementIndex(descriptor2);
                if (index == -1) {
                    loop = false;
                } else if (index == 0) {
                    imageResourceHolder = (ImageResourceHolder) composite.decodeSerializableElement(descriptor2, 0, (KSerializer) serializers[0].getValue(), imageResourceHolder);
                    // The bitwise OR sets bit 0, so decoding resource twice still leaves seen at
                    // 1. The holder from the earlier pass was handed in as the previous value.
                    seen = seen | 0 | 1;
                } else {
                    // Index 0 is the only element the descriptor declares.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor2);
            // Example: an empty structure ends the loop at once with seen 0 and a null holder, and
            // the constructor then throws the missing-field exception.
            return new ArtistSignature(seen, (ImageResourceHolder) imageResourceHolder);
        }

        public final void serialize(Encoder encoder, ArtistSignature value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            composite.encodeSerializableElement(descriptor2, 0, (KSerializer) ArtistSignature.resourceSerializers[0].getValue(), value.resource);
            composite.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // ArtistSignature has no type parameters, so there are no parameter serializers to
            // supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method. A value that is not an ArtistSignature
            // fails the cast.
            serialize(encoder, (ArtistSignature) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Factory {
        public Factory(int i) {
            this();
        }

        private Factory() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public ArtistSignature(int seen, ImageResourceHolder imageResourceHolder) {
        // bit 0 of seen is set once "resource" has been decoded
        if ((!(((seen & ((1))) != 0))) == true) {
            PluginExceptionsKt.throwMissingFieldException(seen, (1), $serializer.INSTANCE.getDescriptor());
        }
        this.resource = imageResourceHolder;
    }

    /**
     * Bypasses the seen check used when decoding. The ImageReference argument is stored as the
     * ImageResourceHolder field.
     */
    public ArtistSignature(ImageReference resource2) {
        this.resource = resource2;
    }

    @Override
    public final int hashCode() {
        return this.resource.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArtistSignature)) {
            return false;
        }
        // Two signatures are equal exactly when their resources are equal under
        // Intrinsics.areEqual, which accepts two nulls as equal.
        if (Intrinsics.areEqual(this.resource, ((ArtistSignature) other).resource)) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return "ArtistSignature(resource=" + this.resource + ")";
    }
}
