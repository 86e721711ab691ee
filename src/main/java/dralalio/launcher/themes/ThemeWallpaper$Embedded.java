package dralalio.launcher.themes;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.Wallpaper2;

import java.io.File;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * A wallpaper stored as a single file name, with optional artist credit.
 */
public final class ThemeWallpaper$Embedded implements Wallpaper2 {
    public static final Companion Companion = new Companion();
    public final ArtistInformation artistInformation;
    public final String fileName;
    public final File file;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialization constructor; bit 1 of seen marks fileName as read and bit 2 marks
     * artistInformation, matching the flags set in deserialize.
     */
    public ThemeWallpaper$Embedded(int seen, String fileName, ArtistInformation artistInformation) {
        // fileName is required: a seen value without bit 1, such as 2, fails here instead of
        // building a wallpaper with a null name.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns normally; throwing null still ends construction
            // with an exception.
            throw null;
        }
        this.fileName = fileName;
        // An absent artist field leaves the credit null, the same value a null in the input would
        // give.
        if ((seen & 2) == 0) {
            this.artistInformation = null;
        } else {
            this.artistInformation = artistInformation;
        }
        // file is derived from fileName and is left out of equals, hashCode and the serialized
        // form.
        this.file = new File(this.fileName);
    }

    @Override
    public final ArtistInformation getArtistInformation() {
        return this.artistInformation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeWallpaper$Embedded)) {
            return false;
        }
        ThemeWallpaper$Embedded embedded = (ThemeWallpaper$Embedded) other;
        if (!Intrinsics.areEqual(this.fileName, embedded.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artistInformation, embedded.artistInformation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // fileName is non-null here because the constructor rejects input without it.
        int result = this.fileName.hashCode();
        ArtistInformation information = this.artistInformation;
        return (result * 31) + (information == null ? 0 : information.hashCode());
    }

    @Override
    public final String toString() {
        return "Embedded(fileName=" + this.fileName + ", artistInformation=" + this.artistInformation + ')';
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name "embedded" differs from the class name; renaming it breaks reading
            // data already written.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("embedded", INSTANCE, 2);
            // Element 0 is written under the key "file" although the field is fileName, so the key
            // must stay "file" for old data.
            generatedDescriptor.addElement("file", false);
            generatedDescriptor.addElement("artistInformation", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match the element indexes in the descriptor: 0 is the file name, 1 the
            // nullable artist.
            KSerializer artistSerializer = BuiltinSerializersKt.getNullable(ArtistInformation.$serializer.INSTANCE);
            return new KSerializer[]{StringSerializer.INSTANCE, artistSerializer};
        }

        @Override
        public final ThemeWallpaper$Embedded deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String fileName = null;
            ArtistInformation artistInformation = null;
            int seen = 0;
            boolean reading = true;
            // Elements may arrive in any order; the loop runs until the decoder reports -1.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    fileName = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The previous value is passed in so a repeated artist element can be merged
                    // by formats that support it.
                    artistInformation = (ArtistInformation) compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                            ArtistInformation.$serializer.INSTANCE, artistInformation);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            return new ThemeWallpaper$Embedded(seen, fileName, artistInformation);
        }

        public final void serialize(Encoder encoder, ThemeWallpaper$Embedded embedded) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            String fileName = embedded.fileName;
            ArtistInformation artistInformation = embedded.artistInformation;
            compositeEncoder.encodeStringElement(descriptor, 0, fileName);
            // A null artist is omitted unless the format asks for defaults, which keeps output
            // small and still reads back as null.
            if (compositeEncoder.shouldEncodeElementDefault() || artistInformation != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ArtistInformation.$serializer.INSTANCE, artistInformation);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ThemeWallpaper$Embedded) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
