package dralalio.launcher.themes;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import common.DialogUtils;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import lib.DialogUtils;
import app.launcher.CoreUtils;
import app.launcher.Wallpaper2;
import app.launcher.MessageBuilder;
import lib.WallpaperItem;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * A wallpaper from a library collection, addressed by an id and by image and thumbnail paths.
 */
public final class ThemeWallpaper$WallpaperCollection implements Wallpaper2, WallpaperItem {
    public static final Companion Companion = new Companion();
    public final ArtistInformation artistInformation;
    public final String id;
    public final String path;
    public final String thumb;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final ArtistInformation getArtistInformation() {
        return this.artistInformation;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final String getThumb() {
        return this.thumb;
    }

    /**
     * Deserialization constructor; bits 1, 2 and 4 of seen mark id, path and thumb, all required,
     * and bit 8 marks the optional artist.
     */
    public ThemeWallpaper$WallpaperCollection(int seen, String id, String path, String thumb, ArtistInformation artistInformation) {
        // All three required bits must be present, so seen of 7 or 15 passes while 3 fails.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.path = path;
        this.thumb = thumb;
        if ((seen & 8) == 0) {
            this.artistInformation = null;
        } else {
            this.artistInformation = artistInformation;
        }
    }

    /**
     * Builds id and paths from a library and item name; library "a" with item "b" gives id "a/b",
     * path "files/a/b.webp" and thumb "thumbs/a/b.webp".
     */
    public ThemeWallpaper$WallpaperCollection(String libraryItem, String wallpaperItem, ArtistInformation artistInformation) {
        String wallpaperId = MessageBuilder.concatThree(libraryItem, "/", wallpaperItem);
        String filePath = CoreUtils.concat("files/", libraryItem, "/", wallpaperItem, ".webp");
        String thumbPath = CoreUtils.concat("thumbs/", libraryItem, "/", wallpaperItem, ".webp");
        this.id = wallpaperId;
        this.path = filePath;
        this.thumb = thumbPath;
        this.artistInformation = artistInformation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeWallpaper$WallpaperCollection)) {
            return false;
        }
        ThemeWallpaper$WallpaperCollection collection = (ThemeWallpaper$WallpaperCollection) other;
        if (!Intrinsics.areEqual(this.id, collection.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, collection.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumb, collection.thumb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artistInformation, collection.artistInformation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over id, path, thumb and artist, the same fields equals
        // compares.
        int result = this.id.hashCode() * 31;
        int pathHash = CoreUtils.combineHash(this.path, result, 31);
        int thumbHash = CoreUtils.combineHash(this.thumb, pathHash, 31);
        ArtistInformation information = this.artistInformation;
        // A null artist adds 0, so two collections without credit hash alike when the other fields
        // match.
        return thumbHash + (information != null ? information.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return DialogUtils.concatAll("WallpaperCollection(id=", this.id, ", path=", this.path, ", thumb=")
                .append(this.thumb).append(", artistInformation=").append(this.artistInformation).append(")").toString();
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name "collection" identifies this variant in stored data and must not
            // change.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("collection", INSTANCE, 4);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("path", false);
            generatedDescriptor.addElement("thumb", false);
            generatedDescriptor.addElement("artistInformation", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer artistSerializer = BuiltinSerializersKt.getNullable(ArtistInformation.$serializer.INSTANCE);
            // Positions follow the descriptor: three required strings, then the nullable artist at
            // index 3.
            KSerializer[] serializers = new KSerializer[4];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = artistSerializer;
            return serializers;
        }

        @Override
        public final ThemeWallpaper$WallpaperCollection deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String id = null;
            String path = null;
            String thumb = null;
            ArtistInformation artistInformation = null;
            int seen = 0;
            boolean reading = true;
            // Elements may arrive in any order; unknown indexes stop decoding with
            // UnknownFieldException.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    id = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    path = compositeDecoder.decodeStringElement(descriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    thumb = compositeDecoder.decodeStringElement(descriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    // The previous value is passed in so a repeated artist element can be merged
                    // by formats that support it.
                    artistInformation = (ArtistInformation) compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
                            ArtistInformation.$serializer.INSTANCE, artistInformation);
                    seen |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // The constructor checks the seen mask, so missing id, path or thumb fails here.
            return new ThemeWallpaper$WallpaperCollection(seen, id, path, thumb, artistInformation);
        }

        public final void serialize(Encoder encoder, ThemeWallpaper$WallpaperCollection collection) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            String id = collection.id;
            ArtistInformation artistInformation = collection.artistInformation;
            compositeEncoder.encodeStringElement(descriptor, 0, id);
            compositeEncoder.encodeStringElement(descriptor, 1, collection.path);
            compositeEncoder.encodeStringElement(descriptor, 2, collection.thumb);
            // The artist element is written only when non-null or when the format requests
            // defaults; decoding treats it as absent and null.
            if (compositeEncoder.shouldEncodeElementDefault() || artistInformation != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 3, ArtistInformation.$serializer.INSTANCE, artistInformation);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ThemeWallpaper$WallpaperCollection) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
