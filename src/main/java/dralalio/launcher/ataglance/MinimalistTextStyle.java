/*
 * Holds an immutable thirteen-value style record for an at-a-glance text display and a
 * kotlinx.serialization serializer that writes and reads it as a structure named
 * "minimalist_text". Serializing writes every element in index order, 0 to 12. Deserializing reads
 * elements in any order into locals and sets one bit per index in a presence mask. It then passes
 * that mask to the checking constructor, which refuses the record unless all thirteen bits are
 * set. The two nullable color overrides share lazily created serializers from one static array,
 * used by serialize, deserialize and childSerializers alike.
 */
package dralalio.launcher.ataglance;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.AtAGlanceStyle;
import app.launcher.HashUtil;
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
 * The minimalist text style. Its stored form is Serialized.
 */
public final class MinimalistTextStyle {
    /**
     * The outer class has no instances; it only groups the Serialized record and its serializer.
     */
    private MinimalistTextStyle() {
    }

/**
 * Every value is a final field set once by a constructor, so changing a style means building a new
 * object, for example through copy.
 */
public static final class Serialized implements AtAGlanceStyle {
    /**
     * Gives callers the shared serializer without naming the nested $serializer class.
     */
    public static final Companion Companion = new Companion();
    public final String uuid;
    public final AtAGlanceInfo info;
    public final RemoteFont backgroundTextFont;
    public final int backgroundTextSizeDp;
    public final float backgroundTextLetterSpacing;
    public final AtAGlanceColorResolver backgroundTextColorOverride;
    public final RemoteFont innerTextFont;
    public final int innerTextSizeDp;
    public final float innerTextLetterSpacing;
    public final int innerTextSegmentGapMinDp;
    public final int innerTextSegmentGapMaxDp;
    public final int innerTextVerticalPaddingDp;
    public final AtAGlanceColorResolver baseColorOverride;

    // Lazily created serializers for the two color override elements (indices 5 and 12)
    public static final Lazy[] fieldSerializers = {null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(23)), null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(24))};

    /**
     * Builds a new record whose uuid and info always come from the arguments. Bit 32 of i keeps
     * the source's backgroundTextColorOverride, otherwise paletteColor is used. Bit 64 keeps the
     * source's innerTextFont, otherwise remoteFont is used. Example: i = 96 keeps both, i = 32
     * keeps the color but takes the new font, and i = 0 takes both arguments. Other bits of i have
     * no effect.
     */
    public static Serialized copy(Serialized minimalistTextStyle$Serialized, String str, AtAGlanceInfo atAGlanceInfo, AtAGlanceStyleColor.PaletteColor paletteColor, RemoteFont remoteFont, int i) {
        AtAGlanceColorResolver atAGlanceColorResolver = (i & 32) != 0 ? minimalistTextStyle$Serialized.backgroundTextColorOverride : paletteColor;
        RemoteFont remoteFont2 = (i & 64) != 0 ? minimalistTextStyle$Serialized.innerTextFont : remoteFont;
        // Every remaining field is taken unchanged from the source record; the source itself is
        // left as it was because its fields are final.
        return new Serialized(str, atAGlanceInfo, minimalistTextStyle$Serialized.backgroundTextFont, minimalistTextStyle$Serialized.backgroundTextSizeDp, minimalistTextStyle$Serialized.backgroundTextLetterSpacing, atAGlanceColorResolver, remoteFont2, minimalistTextStyle$Serialized.innerTextSizeDp, minimalistTextStyle$Serialized.innerTextLetterSpacing, minimalistTextStyle$Serialized.innerTextSegmentGapMinDp, minimalistTextStyle$Serialized.innerTextSegmentGapMaxDp, minimalistTextStyle$Serialized.innerTextVerticalPaddingDp, minimalistTextStyle$Serialized.baseColorOverride);
    }

    @Override // app.launcher.AtAGlanceStyleSerialized
    public final AtAGlanceInfo getInfo() {
        return this.info;
    }

    @Override // app.launcher.AtAGlanceStyleSerialized
    public final String getUuid() {
        return this.uuid;
    }

    /**
     * Folds the same thirteen fields that equals compares, in declaration order with multiplier
     * 31. Two records that are equal therefore feed identical inputs into the hash. Integer
     * overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        // With uuid hash u, info hash n and font hash f, this gives ((u*31 + n)*31 + f)*31. uuid,
        // info and backgroundTextFont are dereferenced directly, so they must not be null here.
        int iHashCode = (this.backgroundTextFont.hashCode() + ((this.info.hashCode() + (this.uuid.hashCode() * 31)) * 31)) * 31;
        int textSizeDp = this.backgroundTextSizeDp;
        // The float goes through HashUtil.combineFloat together with the running value (previous +
        // size)*31 and the multiplier 31, rather than being added as raw bits here.
        int iHashCombine = HashUtil.combineFloat(this.backgroundTextLetterSpacing, (iHashCode + textSizeDp) * 31, 31);
        AtAGlanceColorResolver atAGlanceColorResolver = this.backgroundTextColorOverride;
        // A null color override contributes 0, so a record without an override still hashes.
        int iHashCode2 = (this.innerTextFont.hashCode() + ((iHashCombine + (atAGlanceColorResolver == null ? 0 : atAGlanceColorResolver.hashCode())) * 31)) * 31;
        int textSizeDp2 = this.innerTextSizeDp;
        // The three inner-text spacing ints are folded one after another, each step multiplying by
        // 31.
        int iHashCombine2 = (((HashUtil.combineFloat(this.innerTextLetterSpacing, (iHashCode2 + textSizeDp2) * 31, 31) + this.innerTextSegmentGapMinDp) * 31 + this.innerTextSegmentGapMaxDp) * 31 + this.innerTextVerticalPaddingDp) * 31;
        AtAGlanceColorResolver atAGlanceColorResolver2 = this.baseColorOverride;
        // The last field, baseColorOverride, is added without a trailing multiply, ending the
        // chain.
        return iHashCombine2 + (atAGlanceColorResolver2 != null ? atAGlanceColorResolver2.hashCode() : 0);
    }

    /**
     * The answer comes entirely from MessageBuilder.isClockStyle, which receives this record.
     */
    @Override // app.launcher.AtAGlanceStyleSerialized
    public final boolean isClockStyle() {
        return MessageBuilder.isClockStyle(this);
    }

    /**
     * Used only by deserialize. Parameter i is the presence mask, in which bit n means element n
     * was read.
     */
    public Serialized(int i, String str, AtAGlanceInfo atAGlanceInfo, RemoteFont remoteFont, int i2, float f, AtAGlanceColorResolver atAGlanceColorResolver, RemoteFont remoteFont2, int i3, float f2, int i4, int i5, int i6, AtAGlanceColorResolver atAGlanceColorResolver2) {
        // 8191 is thirteen one-bits, one per element. Example: a payload lacking
        // background_text_color gives a mask of 8191 - 32 = 8159, and the check fails. Because
        // every element is registered as non-optional, a nullable override must still appear, even
        // if only as an explicit null.
        if (8191 != (i & 8191)) {
            // Reports the expected and actual masks against the descriptor as a
            // MissingFieldException; the throw null after it only ends the branch.
            PluginExceptionsKt.throwMissingFieldException(i, 8191, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // The fields are assigned only after the mask check passes, so a partly read record is
        // never built.
        this.uuid = str;
        this.info = atAGlanceInfo;
        this.backgroundTextFont = remoteFont;
        this.backgroundTextSizeDp = i2;
        this.backgroundTextLetterSpacing = f;
        this.backgroundTextColorOverride = atAGlanceColorResolver;
        this.innerTextFont = remoteFont2;
        this.innerTextSizeDp = i3;
        this.innerTextLetterSpacing = f2;
        this.innerTextSegmentGapMinDp = i4;
        this.innerTextSegmentGapMaxDp = i5;
        this.innerTextVerticalPaddingDp = i6;
        this.baseColorOverride = atAGlanceColorResolver2;
    }

    /**
     * Compares all thirteen fields. The override fields go through Intrinsics.areEqual, so two
     * null overrides count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Serialized)) {
            return false;
        }
        Serialized minimalistTextStyle$Serialized = (Serialized) obj;
        // The uuid is checked first, so records with different identities are rejected before any
        // other field is compared.
        if (!Intrinsics.areEqual(this.uuid, minimalistTextStyle$Serialized.uuid)) {
            return false;
        }
        // Floats are compared with Float.compare, under which NaN equals NaN and 0.0f differs from
        // -0.0f. This matches the bit-level view a hash would take, unlike the == operator.
        if (!Intrinsics.areEqual(this.info, minimalistTextStyle$Serialized.info) || !Intrinsics.areEqual(this.backgroundTextFont, minimalistTextStyle$Serialized.backgroundTextFont) || this.backgroundTextSizeDp != minimalistTextStyle$Serialized.backgroundTextSizeDp || Float.compare(this.backgroundTextLetterSpacing, minimalistTextStyle$Serialized.backgroundTextLetterSpacing) != 0 || !Intrinsics.areEqual(this.backgroundTextColorOverride, minimalistTextStyle$Serialized.backgroundTextColorOverride) || !Intrinsics.areEqual(this.innerTextFont, minimalistTextStyle$Serialized.innerTextFont) || this.innerTextSizeDp != minimalistTextStyle$Serialized.innerTextSizeDp || Float.compare(this.innerTextLetterSpacing, minimalistTextStyle$Serialized.innerTextLetterSpacing) != 0 || this.innerTextSegmentGapMinDp != minimalistTextStyle$Serialized.innerTextSegmentGapMinDp || this.innerTextSegmentGapMaxDp != minimalistTextStyle$Serialized.innerTextSegmentGapMaxDp || this.innerTextVerticalPaddingDp != minimalistTextStyle$Serialized.innerTextVerticalPaddingDp || !Intrinsics.areEqual(this.baseColorOverride, minimalistTextStyle$Serialized.baseColorOverride)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Lists every field by name in declaration order; null overrides print as "null".
        return "Serialized(uuid=" + this.uuid + ", info=" + this.info + ", backgroundTextFont=" + this.backgroundTextFont + ", backgroundTextSizeDp=" + this.backgroundTextSizeDp + ", backgroundTextLetterSpacing=" + this.backgroundTextLetterSpacing + ", backgroundTextColorOverride=" + this.backgroundTextColorOverride + ", innerTextFont=" + this.innerTextFont + ", innerTextSizeDp=" + this.innerTextSizeDp + ", innerTextLetterSpacing=" + this.innerTextLetterSpacing + ", innerTextSegmentGapMinDp=" + this.innerTextSegmentGapMinDp + ", innerTextSegmentGapMaxDp=" + this.innerTextSegmentGapMaxDp + ", innerTextVerticalPaddingDp=" + this.innerTextVerticalPaddingDp + ", baseColorOverride=" + this.baseColorOverride + ")";
    }

    /**
     * This constructor runs no presence check and is the one used for building styles in code and
     * by copy.
     */
    public Serialized(String str, AtAGlanceInfo atAGlanceInfo, RemoteFont remoteFont, int i, float f, AtAGlanceColorResolver atAGlanceColorResolver, RemoteFont remoteFont2, int i2, float f2, int i3, int i4, int i5, AtAGlanceColorResolver atAGlanceColorResolver2) {
        // Arguments are stored exactly as given, in serial-element order. Callers must supply
        // non-null uuid, info and both fonts, because hashCode calls hashCode on them directly.
        this.uuid = str;
        this.info = atAGlanceInfo;
        this.backgroundTextFont = remoteFont;
        this.backgroundTextSizeDp = i;
        this.backgroundTextLetterSpacing = f;
        this.backgroundTextColorOverride = atAGlanceColorResolver;
        this.innerTextFont = remoteFont2;
        this.innerTextSizeDp = i2;
        this.innerTextLetterSpacing = f2;
        this.innerTextSegmentGapMinDp = i3;
        this.innerTextSegmentGapMaxDp = i4;
        this.innerTextVerticalPaddingDp = i5;
        this.baseColorOverride = atAGlanceColorResolver2;
    }

    /**
     * Mirrors the usual kotlinx.serialization companion shape, so the serializer is reached as
     * Serialized.Companion.serializer().
     */
    public static final class Companion {
        public final KSerializer serializer() {
            // Always returns the same singleton, so the descriptor and lazily created color
            // serializers are shared across all callers.
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer whose descriptor is built once when the class initializes.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of the addElement calls below fixes the element indices. The decode
            // switch, the encode calls, childSerializers and the mask bits all depend on that
            // order, so reordering elements here means changing all of them together.
            PluginGeneratedSerialDescriptor rzox = new PluginGeneratedSerialDescriptor("minimalist_text", INSTANCE, 13);
            // The false flag marks the element as required, which is why the constructor demands
            // every mask bit.
            rzox.addElement("uuid", false);
            rzox.addElement("info", false);
            rzox.addElement("background_text_font", false);
            rzox.addElement("background_text_size", false);
            rzox.addElement("background_text_letter_spacing", false);
            rzox.addElement("background_text_color", false);
            rzox.addElement("inner_text_font", false);
            rzox.addElement("inner_text_size", false);
            rzox.addElement("inner_text_letter_spacing", false);
            rzox.addElement("inner_text_segment_gap_min", false);
            rzox.addElement("inner_text_segment_gap_max", false);
            rzox.addElement("inner_text_vertical_padding", false);
            rzox.addElement("base_color", false);
            // Published only after all thirteen elements are added, so getDescriptor never exposes
            // a partial descriptor.
            descriptor = rzox;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per element, in index order, for formats that inspect the
         * structure ahead of time.
         */
        @Override
        public final KSerializer[] childSerializers() {
            // The color resolver serializers are fetched through Lazy so they are created on
            // first use rather than when the class loads.
            KSerializer kSerializerNullable = BuiltinSerializersKt.getNullable((KSerializer) fieldSerializers[5].getValue());
            // getNullable lets the base color element carry an explicit null, matching the
            // nullable field.
            KSerializer kSerializerNullable2 = BuiltinSerializersKt.getNullable((KSerializer) fieldSerializers[12].getValue());
            KSerializer kSerializerSerializer = StringSerializer.INSTANCE;
            KSerializer kSerializerSerializer2 = AtAGlanceInfo.$serializer.INSTANCE;
            KSerializer kSerializerSerializer3 = RemoteFont.$serializer.INSTANCE;
            KSerializer kSerializerSerializer4 = IntSerializer.INSTANCE;
            KSerializer floatSerializer = FloatSerializer.INSTANCE;
            // One font serializer serves indices 2 and 6, the int serializer serves 3, 7, 9, 10
            // and 11, and the float serializer serves 4 and 8.
            return new KSerializer[]{kSerializerSerializer, kSerializerSerializer2, kSerializerSerializer3, kSerializerSerializer4, floatSerializer, kSerializerNullable, kSerializerSerializer3, kSerializerSerializer4, floatSerializer, kSerializerSerializer4, kSerializerSerializer4, kSerializerSerializer4, kSerializerNullable2};
        }

        @Override
        public final Serialized deserialize(Decoder decoder) {
            // Reads one structure from the decoder, accepting elements in whatever order the
            // format yields them.
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            Lazy[] lazyValueArr = Serialized.fieldSerializers;
            // Locals start as null or zero. These defaults can only reach a record if an element
            // is missing, and the mask check rejects that case.
            String strDecodeStringElement = null;
            AtAGlanceInfo atAGlanceInfo = null;
            RemoteFont remoteFont = null;
            AtAGlanceColorResolver atAGlanceColorResolver = null;
            RemoteFont remoteFont2 = null;
            AtAGlanceColorResolver atAGlanceColorResolver2 = null;
            float fDecodeFloatElement = 0.0f;
            float fDecodeFloatElement2 = 0.0f;
            boolean z = true;
            int iDecodeIntElement = 0;
            int iDecodeIntElement2 = 0;
            int iDecodeIntElement3 = 0;
            int iDecodeIntElement4 = 0;
            int iDecodeIntElement5 = 0;
            int i = 0;
            // Loops until decodeElementIndex returns -1, which signals the end of the structure.
            while (z) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                switch (iDecodeElementIndex) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                        // Bit 1 marks index 0; each case below sets bit 1 << index for its
                        // element.
                        i |= 1;
                        break;
                    case 1:
                        // The value already held is passed in as the previous value, which the
                        // decoder receives if the element is repeated.
                        atAGlanceInfo = (AtAGlanceInfo) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, AtAGlanceInfo.$serializer.INSTANCE, atAGlanceInfo);
                        i |= 2;
                        break;
                    case 2:
                        remoteFont = (RemoteFont) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, RemoteFont.$serializer.INSTANCE, remoteFont);
                        i |= 4;
                        break;
                    case 3:
                        // A repeated primitive element is decoded again and the later value wins;
                        // setting its mask bit twice has no extra effect.
                        iDecodeIntElement = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 3);
                        i |= 8;
                        break;
                    case 4:
                        fDecodeFloatElement = compositeDecoderBeginStructure.decodeFloatElement(serialDescriptor, 4);
                        i |= 16;
                        break;
                    case 5:
                        // An explicit null is accepted and still sets bit 32, so a null override
                        // counts as present.
                        atAGlanceColorResolver = (AtAGlanceColorResolver) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) lazyValueArr[5].getValue(), atAGlanceColorResolver);
                        i |= 32;
                        break;
                    case 6:
                        remoteFont2 = (RemoteFont) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 6, RemoteFont.$serializer.INSTANCE, remoteFont2);
                        i |= 64;
                        break;
                    case 7:
                        iDecodeIntElement2 = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 7);
                        i |= 128;
                        break;
                    case 8:
                        fDecodeFloatElement2 = compositeDecoderBeginStructure.decodeFloatElement(serialDescriptor, 8);
                        i |= 256;
                        break;
                    case 9:
                        iDecodeIntElement3 = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 9);
                        i |= 512;
                        break;
                    case 10:
                        iDecodeIntElement4 = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 10);
                        i |= 1024;
                        break;
                    case 11:
                        iDecodeIntElement5 = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 11);
                        i |= 2048;
                        break;
                    case 12:
                        // Uses the same lazily created serializer as serialize, so both directions
                        // agree on the base color's form.
                        atAGlanceColorResolver2 = (AtAGlanceColorResolver) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 12, (KSerializer) lazyValueArr[12].getValue(), atAGlanceColorResolver2);
                        i |= 4096;
                        break;
                    default:
                        // An index outside 0 to 12 means the format reported an element this
                        // descriptor does not define.
                        throw new UnknownFieldException(iDecodeElementIndex);
                }
            }
            // Closes the structure before construction, so a missing element is reported only
            // after the whole input is read.
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // Hands the mask to the checking constructor. Example: input without
            // inner_text_vertical_padding yields 8191 - 2048 = 6143 and throws there.
            return new Serialized(i, strDecodeStringElement, atAGlanceInfo, remoteFont, iDecodeIntElement, fDecodeFloatElement, atAGlanceColorResolver, remoteFont2, iDecodeIntElement2, fDecodeFloatElement2, iDecodeIntElement3, iDecodeIntElement4, iDecodeIntElement5, atAGlanceColorResolver2);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The record has no type parameters, so there is nothing to supply here.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Writes all thirteen elements in index order, including null overrides through the
         * nullable encoder. Reading the output back therefore always sets every mask bit.
         */
        public final void serialize(Encoder encoder, Serialized value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            Lazy[] lazyValueArr = Serialized.fieldSerializers;
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, value.uuid);
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, AtAGlanceInfo.$serializer.INSTANCE, value.info);
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 2, RemoteFont.$serializer.INSTANCE, value.backgroundTextFont);
            compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 3, value.backgroundTextSizeDp);
            compositeEncoderBeginStructure.encodeFloatElement(serialDescriptor, 4, value.backgroundTextLetterSpacing);
            // The serializer must be the one at index 5 of the shared array, the same one
            // deserialize uses for that element.
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) lazyValueArr[5].getValue(), value.backgroundTextColorOverride);
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 6, RemoteFont.$serializer.INSTANCE, value.innerTextFont);
            compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 7, value.innerTextSizeDp);
            compositeEncoderBeginStructure.encodeFloatElement(serialDescriptor, 8, value.innerTextLetterSpacing);
            compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 9, value.innerTextSegmentGapMinDp);
            compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 10, value.innerTextSegmentGapMaxDp);
            compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 11, value.innerTextVerticalPaddingDp);
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 12, (KSerializer) lazyValueArr[12].getValue(), value.baseColorOverride);
            // Ends the structure opened above; formats rely on this pairing to close the object.
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        /**
         * Untyped entry point from the serializer interface; passing anything other than a
         * Serialized fails at the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (Serialized) obj);
        }
    }
}
}
