/*
 * Models a theme's wallpaper as a sealed choice between a file named by the theme (Embedded) and
 * an item of a wallpaper library (WallpaperCollection), each optionally crediting an artist, and
 * serializes both with kotlinx.serialization. Companion.serializer picks the subclass by its
 * serial name, embedded or collection. Each subclass's $serializer reads elements in any order and
 * records the ones it saw in a bit mask. It then passes that mask to a constructor that rejects
 * missing required fields and sets absent optional ones to null. WallpaperCollection can also be
 * built directly from a library name and an item name, and doubles as a WallpaperItem.
 */
package dralalio.launcher.themes;

import kotlinx.serialization.SealedClassSerializer;
import kotlin.reflect.KClass;
import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.io.File;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import common.DialogUtils;
import app.launcher.HashUtil;
import app.launcher.TextJoin;
import app.launcher.MessageBuilder;
import lib.WallpaperItem;

/**
 * Sealed, so the wallpaper kinds are limited to Embedded and WallpaperCollection, the two the
 * serializer lists.
 */
sealed
public interface ThemeWallpaper {
    Companion SerialCompanion = Companion.INSTANCE;

    /** The artist credited for the wallpaper, or null. */
    ArtistInformation getArtistInformation();

    public final class Companion {
        public static final Companion INSTANCE = new Companion();

        public final KSerializer serializer() {
            KClass baseClass = Reflection.getOrCreateKotlinClass(ThemeWallpaper.class);
            // Builds a new serializer on each call. The class and serializer arrays are parallel,
            // with index 0 for Embedded and 1 for WallpaperCollection. The serial names embedded
            // and collection are what a polymorphic format stores to tell the kinds apart, so
            // renaming them breaks stored themes.
            return new SealedClassSerializer("dralalio.launcher.themes.ThemeWallpaper", baseClass, new KClass[]{Reflection.getOrCreateKotlinClass(Embedded.class), Reflection.getOrCreateKotlinClass(WallpaperCollection.class)}, new KSerializer[]{Embedded.$serializer.INSTANCE, WallpaperCollection.$serializer.INSTANCE}, new Annotation[0]);
        }
    }

    public final class Embedded implements ThemeWallpaper {
        public static final Companion Companion = new Companion();
        public final ArtistInformation artistInformation;
        /**
         * Serialized under the element name file, not fileName.
         */
        public final String fileName;
        /**
         * Derived from fileName in the constructor and never serialized or compared; a relative
         * name gives a File resolved against the process's working directory.
         */
        public final File file;

        public static final class Companion {
            public final KSerializer serializer() {
                // Returns the shared $serializer instance rather than building a new one.
                return $serializer.INSTANCE;
            }
        }

        /**
         * seen is the deserializer's bit mask: bit 1 marks fileName and bit 2 marks
         * artistInformation, and bit 1 is required. With seen 2 (artist only), 2 & 1 is 0, so
         * throwMissingFieldException reports file as missing and throws; the throw null after it
         * is never reached.
         */
        public Embedded(int seen, String fileName, ArtistInformation artistInformation) {
            if (1 != (seen & 1)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.fileName = fileName;
            // Without bit 2 the artist is null even when a non-null value is passed, so a caller
            // must set that bit for the argument to count; seen 3 keeps it.
            if ((seen & 2) == 0) {
                this.artistInformation = null;
            } else {
                this.artistInformation = artistInformation;
            }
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
            if (!(other instanceof Embedded)) {
                return false;
            }
            Embedded embedded = (Embedded) other;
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
            // fileName's hash times 31, plus the artist's hash, or 0 when there is no artist; for
            // fileName "a" and no artist that is 97 * 31 = 3007.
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
                // Two elements in index order: file (required) and artistInformation (optional).
                // Indices 0 and 1 here are the ones the decode loop and the encoder use.
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("embedded", INSTANCE, 2);
                generatedDescriptor.addElement("file", false);
                generatedDescriptor.addElement("artistInformation", true);
                descriptor = generatedDescriptor;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer[] childSerializers() {
                // The order matches the descriptor: a String for file, then a nullable
                // ArtistInformation, since the element may be written as null.
                KSerializer artistSerializer = BuiltinSerializersKt.getNullable(ArtistInformation.$serializer.INSTANCE);
                return new KSerializer[]{StringSerializer.INSTANCE, artistSerializer};
            }

            @Override
            public final Embedded deserialize(Decoder decoder) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
                String fileName = null;
                ArtistInformation artistInformation = null;
                int seen = 0;
                boolean reading = true;
                while (reading) {
                    // Elements may arrive in any order. -1 is the library's end-of-structure
                    // signal and stops the loop, and an index outside the descriptor raises
                    // UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        fileName = compositeDecoder.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        artistInformation = (ArtistInformation) compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                                ArtistInformation.$serializer.INSTANCE, artistInformation);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                compositeDecoder.endStructure(descriptor);
                // Required fields are checked in the constructor, after endStructure; for input
                // holding only file, seen is 1 and the artist stays null.
                return new Embedded(seen, fileName, artistInformation);
            }

            public final void serialize(Encoder encoder, Embedded embedded) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                String fileName = embedded.fileName;
                ArtistInformation artistInformation = embedded.artistInformation;
                compositeEncoder.encodeStringElement(descriptor, 0, fileName);
                // A null artist is skipped unless the format is set to encode defaults, so a
                // credit-less wallpaper is usually written with file alone; a non-null artist is
                // always written.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || artistInformation != null) {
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
                // Bridge for the untyped KSerializer API; any value that is not an Embedded fails
                // the cast.
                serialize(encoder, (Embedded) value);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }
        }
    }

    /**
     * A wallpaper from a library, addressed by an id, an image path and a thumbnail path; the
     * three getters also serve it as a WallpaperItem.
     */
    public final class WallpaperCollection implements ThemeWallpaper, WallpaperItem {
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
         * Deserialization constructor: bits 1, 2 and 4 mark id, path and thumb, and all three are
         * required. With seen 11 (id, path and artist), 11 & 7 is 3, not 7, so the missing thumb
         * is reported and the call throws.
         */
        public WallpaperCollection(int seen, String id, String path, String thumb, ArtistInformation artistInformation) {
            if (7 != (seen & 7)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.id = id;
            this.path = path;
            this.thumb = thumb;
            // Bit 8 marks artistInformation; without it the field is null whatever value is
            // passed.
            if ((seen & 8) == 0) {
                this.artistInformation = null;
            } else {
                this.artistInformation = artistInformation;
            }
        }

        /**
         * Hands libraryItem and wallpaperItem, with a slash between them, to the join helpers.
         * They are used alone for the id and wrapped in files/ or thumbs/ and .webp for the path
         * and thumb, so all three come from the same two parts.
         */
        public WallpaperCollection(String libraryItem, String wallpaperItem, ArtistInformation artistInformation) {
            String wallpaperId = MessageBuilder.concatThree(libraryItem, "/", wallpaperItem);
            String filePath = TextJoin.concat("files/", libraryItem, "/", wallpaperItem, ".webp");
            String thumbPath = TextJoin.concat("thumbs/", libraryItem, "/", wallpaperItem, ".webp");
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
            if (!(other instanceof WallpaperCollection)) {
                return false;
            }
            WallpaperCollection collection = (WallpaperCollection) other;
            // Equal only when all four fields match; the artist comparison treats two nulls as
            // equal.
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
            // Folds the fields in the order id, path, thumb with multiplier 31 through
            // HashUtil.combineString, then adds the artist's hash, or 0 when there is none.
            int result = this.id.hashCode() * 31;
            int pathHash = HashUtil.combineString(this.path, result, 31);
            int thumbHash = HashUtil.combineString(this.thumb, pathHash, 31);
            ArtistInformation information = this.artistInformation;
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
                // Four elements in index order: id, path, thumb, artistInformation. Only the last
                // is optional, matching the required mask 7 in the constructor.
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
                // Array positions must follow the descriptor's element indices: three strings,
                // then the nullable artist.
                KSerializer[] serializers = new KSerializer[4];
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                serializers[0] = stringSerializer;
                serializers[1] = stringSerializer;
                serializers[2] = stringSerializer;
                serializers[3] = artistSerializer;
                return serializers;
            }

            @Override
            public final WallpaperCollection deserialize(Decoder decoder) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
                String id = null;
                String path = null;
                String thumb = null;
                ArtistInformation artistInformation = null;
                int seen = 0;
                boolean reading = true;
                while (reading) {
                    // Same loop as Embedded's: elements come in any order, -1 ends the loop and
                    // unknown indices throw. Each element sets its own bit in seen: 1, 2, 4 or 8.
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
                        artistInformation = (ArtistInformation) compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
                                ArtistInformation.$serializer.INSTANCE, artistInformation);
                        seen |= 8;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                compositeDecoder.endStructure(descriptor);
                // A missing id, path or thumb surfaces here as the constructor's missing-field
                // exception.
                return new WallpaperCollection(seen, id, path, thumb, artistInformation);
            }

            public final void serialize(Encoder encoder, WallpaperCollection collection) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                String id = collection.id;
                ArtistInformation artistInformation = collection.artistInformation;
                compositeEncoder.encodeStringElement(descriptor, 0, id);
                compositeEncoder.encodeStringElement(descriptor, 1, collection.path);
                compositeEncoder.encodeStringElement(descriptor, 2, collection.thumb);
                // As in Embedded, a null artist is left out unless defaults are to be encoded.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || artistInformation != null) {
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
                // Bridge for the untyped API; a value of any other type fails the cast.
                serialize(encoder, (WallpaperCollection) value);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }
        }
    }

}
