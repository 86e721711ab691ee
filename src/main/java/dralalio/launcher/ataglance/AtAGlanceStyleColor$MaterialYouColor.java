package dralalio.launcher.ataglance;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import android.content.Context;
import android.util.TypedValue;

import app.launcher.ServiceFactory2;
import kotlin.enums.EnumEntries;
import app.launcher.ColorContext;
import kotlin.enums.EnumEntriesKt;
import app.launcher.SerializedEnum;

import dralalio.launcher.R;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

/**
 * Color taken from the current theme: the swatch names a theme attribute that is resolved at
 * lookup time.
 */
public final class AtAGlanceStyleColor$MaterialYouColor extends AtAGlanceColorResolver {
    public static final AtAGlanceStyleColor$MaterialYouColor.Companion Companion = new AtAGlanceStyleColor$MaterialYouColor.Companion();
    // Lazily created serializer for the swatch field
    public static final Lazy[] $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory2(11))};
    public final AtAGlanceStyleColor$MaterialYouColor.Swatch swatch;

    // Used by the serializer; seen is the bit mask of the fields that were read
    public AtAGlanceStyleColor$MaterialYouColor(int seen, AtAGlanceStyleColor$MaterialYouColor.Swatch swatch) {
        // Bit 0 marks that "swatch" was decoded; the field has no default, so a missing swatch
        // raises the missing-field error instead of building an instance with a null swatch.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AtAGlanceStyleColor$MaterialYouColor.$serializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws; it only tells the compiler this
            // branch ends here.
            throw null;
        }
        this.swatch = swatch;
    }

    /**
     * Direct constructor for code; it skips the seen-mask check, so the caller must pass a swatch.
     */
    public AtAGlanceStyleColor$MaterialYouColor(AtAGlanceStyleColor$MaterialYouColor.Swatch swatch) {
        this.swatch = swatch;
    }

    /**
     * Returns null when the theme does not define the swatch's attribute, so callers must handle a
     * missing color. The true flag asks the theme to follow references, so outValue.data holds the
     * final color value rather than a reference id.
     */
    @Override
    public final Integer resolveColor(Context context, ColorContext colorContext) {
        TypedValue outValue = new TypedValue();
        return context.getTheme().resolveAttribute(this.swatch.getColorAttrRes(), outValue, true) ? outValue.data : null;
    }

    /**
     * Each entry pairs the string written to storage with the theme attribute to read. The
     * serialized strings are the stored form, so renaming them breaks saved settings, while the
     * enum constant names can change freely.
     */
    public static enum Swatch implements SerializedEnum {
        NEUTRAL1_0000("neutral1_0000", R.attr.neutral1_0000),
        NEUTRAL1_0010("neutral1_0010", R.attr.neutral1_0010),
        NEUTRAL1_0050("neutral1_0050", R.attr.neutral1_0050),
        NEUTRAL1_0100("neutral1_0100", R.attr.neutral1_0100),
        NEUTRAL1_0200("neutral1_0200", R.attr.neutral1_0200),
        NEUTRAL1_0300("neutral1_0300", R.attr.neutral1_0300),
        NEUTRAL1_0400("neutral1_0400", R.attr.neutral1_0400),
        NEUTRAL1_0500("neutral1_0500", R.attr.neutral1_0500),
        NEUTRAL1_0600("neutral1_0600", R.attr.neutral1_0600),
        NEUTRAL1_0700("neutral1_0700", R.attr.neutral1_0700),
        NEUTRAL1_0800("neutral1_0800", R.attr.neutral1_0800),
        NEUTRAL1_0900("neutral1_0900", R.attr.neutral1_0900),
        NEUTRAL1_1000("neutral1_1000", R.attr.neutral1_1000),
        /**
         * These neutral2 entries serialize under their own names but read the same neutral1
         * attributes as the entries above.
         */
        NEUTRAL2_0000("neutral2_0000", R.attr.neutral1_0000),
        NEUTRAL2_0010("neutral2_0010", R.attr.neutral1_0010),
        NEUTRAL2_0050("neutral2_0050", R.attr.neutral1_0050),
        NEUTRAL2_0100("neutral2_0100", R.attr.neutral1_0100),
        NEUTRAL2_0200("neutral2_0200", R.attr.neutral1_0200),
        NEUTRAL2_0300("neutral2_0300", R.attr.neutral1_0300),
        NEUTRAL2_0400("neutral2_0400", R.attr.neutral1_0400),
        NEUTRAL2_0500("neutral2_0500", R.attr.neutral1_0500),
        NEUTRAL2_0600("neutral2_0600", R.attr.neutral1_0600),
        NEUTRAL2_0700("neutral2_0700", R.attr.neutral1_0700),
        NEUTRAL2_0800("neutral2_0800", R.attr.neutral1_0800),
        NEUTRAL2_0900("neutral2_0900", R.attr.neutral1_0900),
        NEUTRAL2_1000("neutral2_1000", R.attr.neutral1_1000),
        ACCENT1_0000("accent1_0000", R.attr.accent1_0000),
        ACCENT1_0010("accent1_0010", R.attr.accent1_0010),
        ACCENT1_0050("accent1_0050", R.attr.accent1_0050),
        ACCENT1_0100("accent1_0100", R.attr.accent1_0100),
        ACCENT1_0200("accent1_0200", R.attr.accent1_0200),
        ACCENT1_0300("accent1_0300", R.attr.accent1_0300),
        ACCENT1_0400("accent1_0400", R.attr.accent1_0400),
        ACCENT1_0500("accent1_0500", R.attr.accent1_0500),
        ACCENT1_0600("accent1_0600", R.attr.accent1_0600),
        ACCENT1_0700("accent1_0700", R.attr.accent1_0700),
        ACCENT1_0800("accent1_0800", R.attr.accent1_0800),
        ACCENT1_0900("accent1_0900", R.attr.accent1_0900),
        ACCENT1_1000("accent1_1000", R.attr.accent1_1000),
        ACCENT2_0000("accent2_0000", R.attr.accent2_0000),
        ACCENT2_0010("accent2_0010", R.attr.accent2_0010),
        ACCENT2_0050("accent2_0050", R.attr.accent2_0050),
        ACCENT2_0100("accent2_0100", R.attr.accent2_0100),
        ACCENT2_0200("accent2_0200", R.attr.accent2_0200),
        ACCENT2_0300("accent2_0300", R.attr.accent2_0300),
        ACCENT2_0400("accent2_0400", R.attr.accent2_0400),
        ACCENT2_0500("accent2_0500", R.attr.accent2_0500),
        ACCENT2_0600("accent2_0600", R.attr.accent2_0600),
        ACCENT2_0700("accent2_0700", R.attr.accent2_0700),
        ACCENT2_0800("accent2_0800", R.attr.accent2_0800),
        ACCENT2_0900("accent2_0900", R.attr.accent2_0900),
        ACCENT2_1000("accent2_1000", R.attr.accent2_1000),
        ACCENT3_0000("accent3_0000", R.attr.accent3_0000),
        ACCENT3_0010("accent3_0010", R.attr.accent3_0010),
        ACCENT3_0050("accent3_0050", R.attr.accent3_0050),
        ACCENT3_0100("accent3_0100", R.attr.accent3_0100),
        ACCENT3_0200("accent3_0200", R.attr.accent3_0200),
        ACCENT3_0300("accent3_0300", R.attr.accent3_0300),
        ACCENT3_0400("accent3_0400", R.attr.accent3_0400),
        ACCENT3_0500("accent3_0500", R.attr.accent3_0500),
        ACCENT3_0600("accent3_0600", R.attr.accent3_0600),
        ACCENT3_0700("accent3_0700", R.attr.accent3_0700),
        ACCENT3_0800("accent3_0800", R.attr.accent3_0800),
        ACCENT3_0900("accent3_0900", R.attr.accent3_0900),
        ACCENT3_1000("accent3_1000", R.attr.accent3_1000);

        private final String serialized;
        private final int colorAttrRes;
        private static final EnumEntries ENTRIES;

        private Swatch(String serialized, int colorAttrRes) {
            this.serialized = serialized;
            this.colorAttrRes = colorAttrRes;
        }

        @Override
        public String getSerialized() {
            return this.serialized;
        }

        public final int getColorAttrRes() {
            return this.colorAttrRes;
        }

        public static EnumEntries getEntries() {
            return ENTRIES;
        }

        static {
            // Built once from values() in declaration order, so entry order matches ordinals.
            ENTRIES = EnumEntriesKt.enumEntries(values());
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final AtAGlanceStyleColor$MaterialYouColor.$serializer INSTANCE = new AtAGlanceStyleColor$MaterialYouColor.$serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Serial name "theme" with one element; this name tells the color variants apart in
            // stored data, so it must stay unique among them.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("theme", INSTANCE, 1);
            // false marks the element as not optional, which matches the seen-mask check in the
            // constructor.
            generatedDescriptor.addElement("swatch", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public final AtAGlanceStyleColor$MaterialYouColor deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] serializers = AtAGlanceStyleColor$MaterialYouColor.$childSerializers;
            AtAGlanceStyleColor$MaterialYouColor.Swatch swatch = null;
            // Reads elements in whatever order the decoder reports them until it returns -1, which
            // means the structure is done.
            boolean reading = true;

            int seen = 0;
            while(reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The previous value is passed in, so a repeated key is decoded again and the
                    // last one wins.
                    swatch = (AtAGlanceStyleColor$MaterialYouColor.Swatch)input.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), swatch);
                    seen |= 1;
                    break;
                default:
                    // Any index other than 0 or -1 is outside this one-element descriptor and is
                    // rejected.
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // The constructor checks seen, so an input with no swatch fails here rather than
            // returning a partial object.
            return new AtAGlanceStyleColor$MaterialYouColor(seen, swatch);
        }

        public final void serialize(Encoder encoder, AtAGlanceStyleColor$MaterialYouColor value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeSerializableElement(descriptor, 0,
                    (KSerializer)AtAGlanceStyleColor$MaterialYouColor.$childSerializers[0].getValue(), value.swatch);
            // Must be paired with beginStructure above, or the encoder's output stays unclosed.
            output.endStructure(descriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer)AtAGlanceStyleColor$MaterialYouColor.$childSerializers[0].getValue()};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Bridge for the untyped interface; passing a value of any other type throws
         * ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (AtAGlanceStyleColor$MaterialYouColor) o);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return AtAGlanceStyleColor$MaterialYouColor.$serializer.INSTANCE;
        }
    }
}
