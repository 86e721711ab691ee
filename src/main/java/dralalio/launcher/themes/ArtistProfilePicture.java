/*
 * Holds one image resource and carries a kotlinx.serialization serializer, so the value is written
 * and read as a structure with one required element named "resource". Decoding runs through
 * $serializer.deserialize, which gathers the element and a bitmask of seen fields and passes both
 * to the two-argument constructor, where a missing element is rejected. Code that builds a value
 * directly uses the ImageReference constructor. Factory.serializer hands out the single
 * $serializer instance, and both serializer paths take the resource serializer from the shared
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

public final class ArtistProfilePicture {
    public static final Factory Factory = new Factory(0);
    /**
     * Lazily built serializer for the resource element, made from SettingsSerializers(8) on the
     * first getValue. PUBLICATION mode lets concurrent first calls each run the initializer while
     * only one result is kept. childSerializers, deserialize and serialize all read slot 0.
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
            // The serial name is the fully qualified class name, and the descriptor holds exactly
            // one element. addElement with false marks resource as required, which the
            // constructor's bit check enforces.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ArtistProfilePicture", $serializer, 1);
            generatedDescriptor.addElement("resource", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) ArtistProfilePicture.resourceSerializers[0].getValue()};
        }

        @Override
        public final ArtistProfilePicture deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            Lazy[] serializers = ArtistProfilePicture.resourceSerializers;
            ImageResourceHolder imageResourceHolder = null;
            int seen = 0;
            boolean loop = true;
            while (loop) {
                // decodeElementIndex returns -1 once the structure has no more elements, so the
                // loop runs until then instead of a fixed count.
                int index = composite.decodeElementIndex(descriptor2);
                if (index == -1) {
                    loop = false;
                } else if (index == 0) {
                    // The current holder is passed as the previous value. A repeated resource key
                    // is decoded again with it, and seen stays 1.
                    imageResourceHolder = (ImageResourceHolder) composite.decodeSerializableElement(descriptor2, 0, (KSerializer) serializers[0].getValue(), imageResourceHolder);
                    seen = seen | 0 | 1;
                } else {
                    // Any index other than 0 has no matching element in the one-element
                    // descriptor.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor2);
            // If the input had no resource element, seen is still 0 here and the constructor
            // throws a missing-field exception.
            return new ArtistProfilePicture(seen, (ImageResourceHolder) imageResourceHolder);
        }

        public final void serialize(Encoder encoder, ArtistProfilePicture value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            composite.encodeSerializableElement(descriptor2, 0, (KSerializer) ArtistProfilePicture.resourceSerializers[0].getValue(), value.resource);
            composite.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ArtistProfilePicture) value);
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

        /**
         * Always returns the $serializer singleton created in its static block. The int passed to
         * the public Factory constructor is ignored.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public ArtistProfilePicture(int seen, ImageResourceHolder imageResourceHolder) {
        // bit 0 of seen is set once "resource" has been decoded
        if ((!(((seen & ((1))) != 0))) == true) {
            PluginExceptionsKt.throwMissingFieldException(seen, (1), $serializer.INSTANCE.getDescriptor());
        }
        this.resource = imageResourceHolder;
    }

    /**
     * Direct construction skips the seen-mask check. ImageReference must be an ImageResourceHolder
     * for this assignment to compile.
     */
    public ArtistProfilePicture(ImageReference resource2) {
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
        if (!(other instanceof ArtistProfilePicture)) {
            return false;
        }
        // Intrinsics.areEqual compares with equals and treats two null references as equal, so
        // equality depends only on resource.
        if (Intrinsics.areEqual(this.resource, ((ArtistProfilePicture) other).resource)) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return "ArtistProfilePicture(resource=" + this.resource + ")";
    }
}
