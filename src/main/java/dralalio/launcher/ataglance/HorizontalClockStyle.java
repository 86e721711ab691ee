/*
 * Holds the settings for a horizontal clock style, with separate hours and minutes text, and
 * converts them to and from a kotlinx.serialization form. Serialized is the immutable value. Its
 * nested $serializer writes all ten elements in index order under the serial name
 * "horizontal_clock". When reading, it accepts elements in any order the format gives, records
 * each one in a bitmask, and passes that mask to a constructor that rejects input with a missing
 * field. The two nullable colour elements use serializers held in the shared typeSerializers
 * array, at indexes 4 and 7, and encoding and decoding both read them from there.
 */
package dralalio.launcher.ataglance;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.AtAGlanceStyle;
import app.launcher.SettingsSerializers;
import app.launcher.MessageBuilder;
import dralalio.launcher.text.RemoteFont;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

/**
 * The horizontal clock style. Its stored form is Serialized.
 */
public final class HorizontalClockStyle {
    /**
     * The private constructor means the outer class is never instantiated; it only groups the
     * nested Serialized type.
     */
    private HorizontalClockStyle() {
    }

/**
 * This is the immutable style value behind the AtAGlanceStyle interface. Equality, hashing and
 * toString all cover every one of the ten fields.
 */
public static final class Serialized implements AtAGlanceStyle {
    public final String uuid;
    public final AtAGlanceInfo info;
    public final RemoteFont hoursFont;
    public final int hoursTextSizeDp;
    /**
     * This override may be null. It is written and read as a nullable element, and hashCode counts
     * null as 0.
     */
    public final AtAGlanceColorResolver hoursTextColorOverride;
    public final RemoteFont minutesFont;
    public final int minutesTextSizeDp;
    public final AtAGlanceColorResolver minutesTextColorOverride;
    public final int minutesTextHorizontalOffsetDp;
    public final int minutesTextVerticalOffsetDp;
    public static final Companion Companion = new Companion();
    /**
     * Each slot matches an element index from 0 to 9, and only slots 4 and 7 are filled. Those are
     * the only slots whose getValue is ever called. PUBLICATION mode lets threads race to create
     * the value on first access, but all of them then see one published value.
     */
    public static final Lazy[] typeSerializers = {
            null,
            null,
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(23)),
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(24)),
            null,
            null
    };

    public static final class $serializer implements GeneratedSerializer {
        /**
         * This field is set in the static block below. That block runs after INSTANCE is created,
         * because static initializers run in textual order, so the descriptor can be given a
         * non-null INSTANCE.
         */
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = Serialized.typeSerializers;
            // Both colour serializers are wrapped as nullable to match the nullable encode and
            // decode calls at indexes 4 and 7.
            KSerializer hoursColorSer = BuiltinSerializersKt.getNullable((KSerializer) serializers[4].getValue());
            KSerializer minutesColorSer = BuiltinSerializersKt.getNullable((KSerializer) serializers[7].getValue());
            IntSerializer i = IntSerializer.INSTANCE;
            RemoteFont.$serializer f = RemoteFont.$serializer.INSTANCE;
            // Array positions must match the descriptor's element indexes. The single font and int
            // serializer instances are reused for both hours and minutes.
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    AtAGlanceInfo.$serializer.INSTANCE,
                    f,
                    i,
                    hoursColorSer,
                    f,
                    i,
                    minutesColorSer,
                    i,
                    i
            };
        }

        @Override
        public final Serialized deserialize(Decoder decoder) {
            String uuid = null;
            // Bit n is set when element n is decoded. If all ten arrive the mask is 1023; if only
            // minutes_text_vertical_offset is absent it is 511, and the checking constructor
            // throws.
            int bits = 0;
            // The loop keeps running while this stays true, and it turns false only when
            // decodeElementIndex returns -1.
            boolean done = true;
            AtAGlanceInfo info = null;
            RemoteFont hoursFont = null;
            int hoursSize = 0;
            AtAGlanceColorResolver hoursColor = null;
            RemoteFont minutesFont = null;
            int minutesSize = 0;
            AtAGlanceColorResolver minutesColor = null;
            int minutesHOffset = 0;
            int minutesVOffset = 0;
            CompositeDecoder dec = decoder.beginStructure(descriptor);
            Lazy[] sers = typeSerializers;
            while (done) {
                // The format decides the order of indexes, so fields can arrive in any order, and
                // -1 means no elements remain.
                int idx = dec.decodeElementIndex(descriptor);
                switch (idx) {
                    case -1:
                        done = false;
                        break;
                    case 0:
                        uuid = dec.decodeStringElement(descriptor, 0);
                        bits |= 1;
                        break;
                    case 1:
                        // The value read so far is passed as the previous value, so if a key
                        // repeats, the decoder receives the earlier result.
                        info = (AtAGlanceInfo) dec.decodeSerializableElement(descriptor, 1, AtAGlanceInfo.$serializer.INSTANCE, info);
                        bits |= 2;
                        break;
                    case 2:
                        hoursFont = (RemoteFont) dec.decodeSerializableElement(descriptor, 2, RemoteFont.$serializer.INSTANCE, hoursFont);
                        bits |= 4;
                        break;
                    case 3:
                        hoursSize = dec.decodeIntElement(descriptor, 3);
                        bits |= 8;
                        break;
                    case 4:
                        // The colour serializer is resolved lazily from slot 4. A null is accepted
                        // here and still counts as present in the mask.
                        hoursColor = (AtAGlanceColorResolver) dec.decodeNullableSerializableElement(descriptor, 4, (KSerializer) sers[4].getValue(), hoursColor);
                        bits |= 16;
                        break;
                    case 5:
                        minutesFont = (RemoteFont) dec.decodeSerializableElement(descriptor, 5, RemoteFont.$serializer.INSTANCE, minutesFont);
                        bits |= 32;
                        break;
                    case 6:
                        minutesSize = dec.decodeIntElement(descriptor, 6);
                        bits |= 64;
                        break;
                    case 7:
                        minutesColor = (AtAGlanceColorResolver) dec.decodeNullableSerializableElement(descriptor, 7, (KSerializer) sers[7].getValue(), minutesColor);
                        bits |= 128;
                        break;
                    case 8:
                        minutesHOffset = dec.decodeIntElement(descriptor, 8);
                        bits |= 256;
                        break;
                    case 9:
                        minutesVOffset = dec.decodeIntElement(descriptor, 9);
                        bits |= 512;
                        break;
                    default:
                        // Any index other than -1 or 0 to 9 stops decoding with an
                        // UnknownFieldException.
                        throw new UnknownFieldException(idx);
                }
            }
            dec.endStructure(descriptor);
            // Local defaults such as 0 or null are never kept on their own, because the
            // constructor throws unless all ten bits are set.
            return new Serialized(bits, uuid, info, hoursFont, hoursSize, hoursColor, minutesFont, minutesSize, minutesColor, minutesHOffset, minutesVOffset);
        }

        /**
         * Every element is always written, in index order 0 to 9. A null colour is encoded as a
         * null element rather than left out.
         */
        public final void serialize(Encoder encoder, Serialized value) {
            CompositeEncoder enc = encoder.beginStructure(descriptor);
            Lazy[] sers = typeSerializers;
            enc.encodeStringElement(descriptor, 0, value.uuid);
            enc.encodeSerializableElement(descriptor, 1, AtAGlanceInfo.$serializer.INSTANCE, value.info);
            RemoteFont.$serializer ser = RemoteFont.$serializer.INSTANCE;
            enc.encodeSerializableElement(descriptor, 2, ser, value.hoursFont);
            enc.encodeIntElement(descriptor, 3, value.hoursTextSizeDp);
            enc.encodeNullableSerializableElement(descriptor, 4, (KSerializer) sers[4].getValue(), value.hoursTextColorOverride);
            enc.encodeSerializableElement(descriptor, 5, ser, value.minutesFont);
            enc.encodeIntElement(descriptor, 6, value.minutesTextSizeDp);
            enc.encodeNullableSerializableElement(descriptor, 7, (KSerializer) sers[7].getValue(), value.minutesTextColorOverride);
            enc.encodeIntElement(descriptor, 8, value.minutesTextHorizontalOffsetDp);
            enc.encodeIntElement(descriptor, 9, value.minutesTextVerticalOffsetDp);
            enc.endStructure(descriptor);
        }

        /**
         * The type has no type parameters, so the array is empty.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * This untyped entry point casts and delegates, so passing any other type throws
         * ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Serialized) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The addElement calls fix indexes 0 to 9 in this order, and those must match the
            // switch cases and the encode calls. Passing false marks every element as required.
            // The names are the keys in the stored form, so renaming one makes earlier stored data
            // fail to read.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("horizontal_clock", INSTANCE, 10);
            desc.addElement("uuid", false);
            desc.addElement("info", false);
            desc.addElement("hours_font", false);
            desc.addElement("hours_text_size", false);
            desc.addElement("hours_text_color", false);
            desc.addElement("minutes_font", false);
            desc.addElement("minutes_text_size", false);
            desc.addElement("minutes_text_color", false);
            desc.addElement("minutes_text_horizontal_offset", false);
            desc.addElement("minutes_text_vertical_offset", false);
            descriptor = desc;
        }
    }

    public static final class Companion {
        /**
         * This returns the single shared serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * The decoding path uses this constructor, where i is the presence mask built by deserialize
     * and 1023 means ten low bits set.
     */
    public Serialized(int i, String uuid, AtAGlanceInfo info, RemoteFont hoursFont, int hoursTextSizeDp, AtAGlanceColorResolver hoursTextColorOverride, RemoteFont minutesFont, int minutesTextSizeDp, AtAGlanceColorResolver minutesTextColorOverride, int minutesTextHorizontalOffsetDp, int minutesTextVerticalOffsetDp) {
        // all ten fields are required
        if ((i & 1023) != 1023) {
            // The library call throws a missing-field error naming the elements whose bits are
            // clear in the mask, compared against 1023.
            PluginExceptionsKt.throwMissingFieldException(i, 1023, $serializer.INSTANCE.getDescriptor());
            // This line is never reached, since the call above always throws. It gives Java an
            // explicit exit so the final fields are not seen as left unset.
            throw null;
        }
        this.uuid = uuid;
        this.info = info;
        this.hoursFont = hoursFont;
        this.hoursTextSizeDp = hoursTextSizeDp;
        this.hoursTextColorOverride = hoursTextColorOverride;
        this.minutesFont = minutesFont;
        this.minutesTextSizeDp = minutesTextSizeDp;
        this.minutesTextColorOverride = minutesTextColorOverride;
        this.minutesTextHorizontalOffsetDp = minutesTextHorizontalOffsetDp;
        this.minutesTextVerticalOffsetDp = minutesTextVerticalOffsetDp;
    }

    /**
     * This direct constructor does no presence check and takes every value as given.
     */
    public Serialized(String uuid, AtAGlanceInfo info, RemoteFont hoursFont, int hoursTextSizeDp, AtAGlanceColorResolver hoursTextColorOverride, RemoteFont minutesFont, int minutesTextSizeDp, AtAGlanceColorResolver minutesTextColorOverride, int minutesTextHorizontalOffsetDp, int minutesTextVerticalOffsetDp) {
        this.uuid = uuid;
        this.info = info;
        this.hoursFont = hoursFont;
        this.hoursTextSizeDp = hoursTextSizeDp;
        this.hoursTextColorOverride = hoursTextColorOverride;
        this.minutesFont = minutesFont;
        this.minutesTextSizeDp = minutesTextSizeDp;
        this.minutesTextColorOverride = minutesTextColorOverride;
        this.minutesTextHorizontalOffsetDp = minutesTextHorizontalOffsetDp;
        this.minutesTextVerticalOffsetDp = minutesTextVerticalOffsetDp;
    }

    // Copy with new uuid, info and text colors; fonts, sizes and offsets are kept.
    public static Serialized copy(Serialized source, String uuid, AtAGlanceInfo info, AtAGlanceStyleColor.PaletteColor hoursColor, AtAGlanceStyleColor.PaletteColor minutesColor) {
        RemoteFont hoursFont = source.hoursFont;
        int hoursTextSizeDp = source.hoursTextSizeDp;
        RemoteFont minutesFont = source.minutesFont;
        int minutesTextSizeDp = source.minutesTextSizeDp;
        int horizontalOffset = source.minutesTextHorizontalOffsetDp;
        int verticalOffset = source.minutesTextVerticalOffsetDp;
        // The palette colours are stored in the resolver-typed fields, and the source object is
        // left unchanged.
        return new Serialized(uuid, info, hoursFont, hoursTextSizeDp, hoursColor, minutesFont, minutesTextSizeDp, minutesColor, horizontalOffset, verticalOffset);
    }

    @Override
    public final AtAGlanceInfo getInfo() {
        return this.info;
    }

    @Override
    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public final boolean isClockStyle() {
        // The answer is delegated to MessageBuilder.isClockStyle with this instance rather than
        // fixed here.
        return MessageBuilder.isClockStyle(this);
    }

    @Override
    public final boolean equals(Object other) {
        // Object fields are compared null-safely with Intrinsics.areEqual and int fields with ==.
        // The first mismatch returns false.
        if (this == other) return true;
        if (!(other instanceof Serialized)) return false;
        Serialized s = (Serialized) other;
        if (!Intrinsics.areEqual(uuid, s.uuid)) return false;
        if (!Intrinsics.areEqual(info, s.info)) return false;
        if (!Intrinsics.areEqual(hoursFont, s.hoursFont)) return false;
        if (hoursTextSizeDp != s.hoursTextSizeDp) return false;
        if (!Intrinsics.areEqual(hoursTextColorOverride, s.hoursTextColorOverride)) return false;
        if (!Intrinsics.areEqual(minutesFont, s.minutesFont)) return false;
        if (minutesTextSizeDp != s.minutesTextSizeDp) return false;
        if (!Intrinsics.areEqual(minutesTextColorOverride, s.minutesTextColorOverride)) return false;
        if (minutesTextHorizontalOffsetDp != s.minutesTextHorizontalOffsetDp) return false;
        if (minutesTextVerticalOffsetDp != s.minutesTextVerticalOffsetDp) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds every field in declaration order as h = h * 31 + fieldHash, starting from
        // the uuid hash. Each int field adds its own value and a null colour adds 0, so equal
        // objects hash equally.
        int hash = uuid.hashCode();
        int r0 = ((hash * 31) + info.hashCode()) * 31;
        int r1 = ((r0 + hoursFont.hashCode()) * 31) + hoursTextSizeDp;
        AtAGlanceColorResolver c = hoursTextColorOverride;
        int r2 = (r1 * 31) + (c == null ? 0 : c.hashCode());
        int r21 = ((r2 * 31) + minutesFont.hashCode()) * 31;
        int r22 = (r21 + minutesTextSizeDp) * 31;
        AtAGlanceColorResolver c2 = minutesTextColorOverride;
        return ((((r22 + (c2 != null ? c2.hashCode() : 0)) * 31) + minutesTextHorizontalOffsetDp) * 31) + minutesTextVerticalOffsetDp;
    }

    @Override
    public final String toString() {
        // The output lists all ten fields under the simple name "Serialized", with null colours
        // printed as "null".
        return "Serialized(uuid=" + uuid + ", info=" + info + ", hoursFont=" + hoursFont + ", hoursTextSizeDp=" + hoursTextSizeDp + ", hoursTextColorOverride=" + hoursTextColorOverride + ", minutesFont=" + minutesFont + ", minutesTextSizeDp=" + minutesTextSizeDp + ", minutesTextColorOverride=" + minutesTextColorOverride + ", minutesTextHorizontalOffsetDp=" + minutesTextHorizontalOffsetDp + ", minutesTextVerticalOffsetDp=" + minutesTextVerticalOffsetDp + ")";
    }
}
}
