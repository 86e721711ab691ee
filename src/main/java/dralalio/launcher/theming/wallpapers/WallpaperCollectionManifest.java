/*
 * Holds a wallpaper collection's update stamp and its list of WallpaperInfo, and serializes both
 * with kotlinx.serialization. The nested $serializer describes two required elements. It decodes
 * them in any order into local values plus a bitmask, and the constructor then checks that both
 * bits are set. The list serializer is built lazily from SettingsSerializers(7) and shared through
 * the static childSerializers array. That array is used by childSerializers(), deserialize and
 * serialize. equals, hashCode and toString cover exactly these two fields.
 */
package dralalio.launcher.theming.wallpapers;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.SettingsSerializers;

import java.util.List;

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

public final class WallpaperCollectionManifest {
    public static final Companion Companion;
    /**
     * Slot 0 stays null because the long element uses LongSerializer.INSTANCE directly, so only
     * slot 1 is ever read. PUBLICATION mode lets concurrent first reads each build the serializer,
     * while only one value is kept.
     */
    public static final Lazy[] childSerializers;
    public final long updated;
    public final List<WallpaperInfo> wallpapers;

    static {
        Companion = new Companion();
        childSerializers = new Lazy[] {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(7))};
    }

    /**
     * seen is a bitmask of decoded elements: 1 for updated, 2 for wallpapers. If only updated was
     * decoded, seen is 1, so 1 & 3 gives 1, not 3, and a missing field exception is thrown.
     */
    public WallpaperCollectionManifest(int seen, long updated, List wallpapers) {
        // both fields are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.updated = updated;
        this.wallpapers = wallpapers;
    }

    @Override
    public final String toString() {
        return "WallpaperCollectionManifest(updated=" + this.updated + ", wallpapers=" + this.wallpapers + ")";
    }

    @Override
    public final int hashCode() {
        long updated = this.updated;
        // Folds the long into an int by XORing its high and low halves, as Long.hashCode does; for
        // example 5 gives 5, and 1L << 32 gives 1.
        int i = (int)(updated ^ updated >>> 32);
        // Combines the two hashes as 31 * hash(updated) + hash(wallpapers), so swapping the field
        // order would change every hash.
        return this.wallpapers.hashCode() + i * 31;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if(!(o instanceof WallpaperCollectionManifest)) {
            return false;
        }
        else {
            WallpaperCollectionManifest other = (WallpaperCollectionManifest)o;

            if(this.updated != other.updated) {
                return false;
            }
            else {
                // The lists compare element by element through their own equals, and areEqual also
                // handles a null on either side.
                return Intrinsics.areEqual(this.wallpapers, other.wallpapers);
            }
        }
    }

    public final static class Companion {
        /**
         * Entry point for callers that need the manifest's serializer; it returns the single
         * shared $serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public final static class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name is the fully qualified class name and the element count is 2. The
            // false passed to addElement marks each element as not optional, matching the
            // constructor's required mask of 3.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest", INSTANCE, 2);

            serialDesc.addElement("updated", false);
            serialDesc.addElement("wallpapers", false);
            descriptor = serialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = WallpaperCollectionManifest.childSerializers;

            // Index order must match the descriptor: 0 is updated as a long and 1 is wallpapers.
            // Reading getValue forces the lazy list serializer to be built on the first call.
            return new KSerializer[] {LongSerializer.INSTANCE, (KSerializer)serializers[1].getValue()};
        }

        @Override
        public final WallpaperCollectionManifest deserialize(Decoder decoder) {
            int seen;

            SerialDescriptor descriptor = $serializer.descriptor;

            CompositeDecoder decoder2 = decoder.beginStructure(descriptor);

            Lazy[] serializers = WallpaperCollectionManifest.childSerializers;

            Object wallpapers = null;

            // i collects one bit per decoded element, and updated stays 0 until it is read.
            // Neither default can reach a manifest, because the constructor rejects any mask other
            // than 3.
            int i = 0;
            long updated = 0;

            boolean isReading = true;

            while(isReading) {
                // An index of -1 ends the structure, and any index other than 0, 1 or -1 raises
                // UnknownFieldException.
                seen = decoder2.decodeElementIndex(descriptor);

                switch(seen) {
                    case -1: {
                        isReading = false;
                        break;
                    }
                    case 0:
                        updated = decoder2.decodeLongElement(descriptor, 0);
                        i |= 1;

                        break;
                    case 1:
                        // The value decoded so far, null at first, is passed as the previous value
                        // for this element.
                        wallpapers = decoder2.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), wallpapers);
                        i |= 2;

                        break;
                    default:
                        throw new UnknownFieldException(seen);
                }
            }

            int seen2 = i;

            // endStructure runs before construction, so a missing field is reported only after the
            // whole structure has been read.
            decoder2.endStructure(descriptor);

            return new WallpaperCollectionManifest(seen2, updated, (List) wallpapers);
        }

        public final void serialize(Encoder encoder, WallpaperCollectionManifest value) {
            SerialDescriptor descriptor = $serializer.descriptor;

            CompositeEncoder encoder2 = encoder.beginStructure(descriptor);

            Lazy[] serializers = WallpaperCollectionManifest.childSerializers;

            // Elements are written in descriptor order, updated then wallpapers, and both are
            // always written because neither is optional.
            encoder2.encodeLongElement(descriptor, 0, value.updated);
            encoder2.encodeSerializableElement(descriptor, 1, (KSerializer)serializers[1].getValue(), value.wallpapers);
            encoder2.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface method; an argument that is not a manifest fails
            // the cast with ClassCastException.
            serialize(encoder, (WallpaperCollectionManifest) o);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }
    }
}
