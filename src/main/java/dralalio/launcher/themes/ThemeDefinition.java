/*
 * Holds one theme's id, wallpaper, color, anycons config, at-a-glance style id, font, settings and
 * free flag as an immutable value, and lets kotlinx.serialization read and write it. Decoding goes
 * through the nested $serializer, which collects elements in any order into locals and records
 * each one as a bit in seen1. It then hands that mask to the mask constructor, which rejects input
 * lacking any of the first four elements and fills defaults for the rest. Encoding leaves out
 * optional elements that equal those same defaults, so a default changed in one place must be
 * changed in the other. The lazy serializers array is shared by childSerializers, deserialize and
 * serialize.
 */
package dralalio.launcher.themes;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.launcher.BasicStyles;
import kotlinx.serialization.internal.BooleanSerializer;
import app.launcher.HashUtil;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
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

public final class ThemeDefinition {
    /**
     * Singleton whose serializer() hands out the generated $serializer, so callers need not reach
     * the nested class directly.
     */
    public static final Companion Companion = new Companion();

    // Lazily created serializers for the wallpaper (index 1) and font (index 5) elements
    public static final Lazy[] serializers = {null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(5)), null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(6)), null, null};

    public final String themeId;

    public final ThemeWallpaper wallpaper;

    public final String themeColor;

    public final String anyconsConfig;

    public final String atAGlanceStyleId;

    public final ThemeFont font;

    public final ThemeSettings settings;

    public final boolean isFreeTheme;

    /**
     * Used by deserialize: bit i of seen1 is set when element i was decoded. For example seen1 =
     * 0x1f keeps the first five decoded values, while font, settings and isFreeTheme fall back to
     * their defaults.
     */
    public ThemeDefinition(int seen1, String themeId, ThemeWallpaper wallpaper, String themeColor, String anyconsConfig, String atAGlanceStyleId, ThemeFont font, ThemeSettings settings, boolean isFreeTheme) {
        // The first four elements are required
        if ((0xf & seen1) != 0xf) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0xf, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; the throw statement only tells the
            // compiler this branch ends, so no final field is seen as unassigned.
            throw null;
        }
        this.themeId = themeId;
        this.wallpaper = wallpaper;
        this.themeColor = themeColor;
        this.anyconsConfig = anyconsConfig;
        if ((seen1 & 0x10) == 0) {
            // This default must stay equal to the value serialize compares against, or a theme
            // using it would be written out and read back differently.
            this.atAGlanceStyleId = BasicStyles.systemStyle.uuid;
        } else {
            this.atAGlanceStyleId = atAGlanceStyleId;
        }
        if ((seen1 & 0x20) == 0) {
            this.font = ThemeFont.Default.INSTANCE;
        } else {
            this.font = font;
        }
        if ((seen1 & 0x40) == 0) {
            // Default settings; serialize builds the same ThemeSettings to decide whether element
            // 6 can be left out.
            this.settings = new ThemeSettings(0.0f, 0, null, 31);
        } else {
            this.settings = settings;
        }
        if ((seen1 & 0x80) == 0) {
            this.isFreeTheme = false;
            // Returns early because isFreeTheme is final and already assigned on this path.
            return;
        }
        this.isFreeTheme = isFreeTheme;
    }

    /**
     * Stores every argument as given with no defaulting or null checks. The wallpaper parameter
     * takes only the WallpaperCollection subtype, although the field and the decoder accept any
     * ThemeWallpaper.
     */
    public ThemeDefinition(String themeId, ThemeWallpaper.WallpaperCollection wallpaper, String themeColor, String anyconsConfig, String atAGlanceStyleId, ThemeFont font, ThemeSettings settings, boolean isFreeTheme) {
        this.themeId = themeId;
        this.wallpaper = wallpaper;
        this.themeColor = themeColor;
        this.anyconsConfig = anyconsConfig;
        this.atAGlanceStyleId = atAGlanceStyleId;
        this.font = font;
        this.settings = settings;
        this.isFreeTheme = isFreeTheme;
    }

    public ThemeDefinition(String themeId, ThemeWallpaper.WallpaperCollection wallpaper, String themeColor, String anyconsConfig, String atAGlanceStyleId, ThemeFont font, ThemeSettings settings, int $default) {
        // Only bit 64 of $default is read: with $default = 64 the settings argument is ignored and
        // default settings are used. All other bits are ignored, and isFreeTheme is always false
        // here.
        this(themeId, wallpaper, themeColor, anyconsConfig, atAGlanceStyleId, font, ($default & 64) != 0 ? new ThemeSettings(0.0f, 0, null, 31) : settings, false);
    }

    @Override
    public final int hashCode() {
        // Folds all eight fields with multiplier 31, the same fields equals compares, so equal
        // themes hash alike.
        int result = this.themeId.hashCode() * 31;
        result = (this.wallpaper.hashCode() + result) * 31;
        result = HashUtil.combineString(this.themeColor, result, 31);
        result = HashUtil.combineString(this.anyconsConfig, result, 31);
        result = HashUtil.combineString(this.atAGlanceStyleId, result, 31);
        result = (this.font.hashCode() + result) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (this.settings.hashCode() + result) * 31 + (this.isFreeTheme ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeDefinition)) {
            return false;
        }
        ThemeDefinition that = (ThemeDefinition) other;
        // Comparisons go through Intrinsics.areEqual in declaration order and stop at the first
        // difference.
        if (!Intrinsics.areEqual(this.themeId, that.themeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wallpaper, that.wallpaper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.themeColor, that.themeColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.anyconsConfig, that.anyconsConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.atAGlanceStyleId, that.atAGlanceStyleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.font, that.font)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settings, that.settings)) {
            return false;
        }
        // Reached only when all seven reference fields match.
        return this.isFreeTheme == that.isFreeTheme;
    }

    @Override
    public final String toString() {
        // The id is printed under the label "id", not "themeId".
        return "ThemeDefinition(id=" + this.themeId + ", wallpaper=" + this.wallpaper + ", themeColor=" + this.themeColor + ", anyconsConfig=" + this.anyconsConfig + ", atAGlanceStyleId=" + this.atAGlanceStyleId + ", font=" + this.font + ", settings=" + this.settings + ", isFreeTheme=" + this.isFreeTheme + ")";
    }

    /**
     * Generated serializer; INSTANCE is the only instance since the constructor is private.
     */
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Element indices 0 to 7 follow field order and must match the seen1 bits, the
            // serializers array slots and the cases in deserialize and serialize. The second
            // argument of addElement marks the element as optional, so only the last four may be
            // absent.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ThemeDefinition", INSTANCE, 8);
            generated.addElement("theme_id", false);
            generated.addElement("wallpaper", false);
            generated.addElement("theme_color", false);
            generated.addElement("anycons_config", false);
            generated.addElement("at_a_glance_style_id", true);
            generated.addElement("font", true);
            generated.addElement("settings", true);
            generated.addElement("is_free_theme", true);
            descriptor = generated;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Listed in element order; slots 1 and 5 force the lazy serializers so wallpaper and
            // font use the same instances as decoding and encoding.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue(), StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) serializers[5].getValue(), ThemeSettings.$serializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final ThemeDefinition deserialize(Decoder decoder) {
            // Locals start null or false; the constructor replaces absent optional ones with
            // defaults, but absent required ones cause an exception.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String themeId = null;
            ThemeWallpaper wallpaper = null;
            String themeColor = null;
            String anyconsConfig = null;
            String atAGlanceStyleId = null;
            ThemeFont font = null;
            ThemeSettings settings = null;
            boolean isFreeTheme = false;
            // Bit mask of decoded elements, passed to the mask constructor.
            int seen1 = 0;
            boolean loop = true;
            while (loop) {
                int decodeElementIndex = input.decodeElementIndex(descriptor);
                switch (decodeElementIndex) {
                    // -1 signals the decoder has no more elements.
                    case -1: {
                        loop = false;
                        break;
                    }
                    case 0: {
                        // A repeated string element overwrites the local and sets the same bit
                        // again, so the last occurrence wins.
                        themeId = input.decodeStringElement(descriptor, 0);
                        seen1 |= 1;
                        break;
                    }
                    case 1: {
                        // Passes the wallpaper decoded so far as the previous value for this
                        // element.
                        wallpaper = (ThemeWallpaper) input.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), wallpaper);
                        seen1 |= 2;
                        break;
                    }
                    case 2: {
                        themeColor = input.decodeStringElement(descriptor, 2);
                        seen1 |= 4;
                        break;
                    }
                    case 3: {
                        anyconsConfig = input.decodeStringElement(descriptor, 3);
                        seen1 |= 8;
                        break;
                    }
                    case 4: {
                        atAGlanceStyleId = input.decodeStringElement(descriptor, 4);
                        seen1 |= 16;
                        break;
                    }
                    case 5: {
                        font = (ThemeFont) input.decodeSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), font);
                        seen1 |= 32;
                        break;
                    }
                    case 6: {
                        settings = (ThemeSettings) input.decodeSerializableElement(descriptor, 6, ThemeSettings.$serializer.INSTANCE, settings);
                        seen1 |= 64;
                        break;
                    }
                    case 7: {
                        isFreeTheme = input.decodeBooleanElement(descriptor, 7);
                        seen1 |= 128;
                        break;
                    }
                    default: {
                        // Any index outside 0 to 7 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // The structure is closed before construction, so a missing-field error is thrown only
            // after all input for this object has been read.
            input.endStructure(descriptor);
            // For example, input with only theme_id, wallpaper and theme_color gives seen1 = 0x7,
            // which fails the 0xf check and throws.
            return new ThemeDefinition(seen1, themeId, wallpaper, themeColor, anyconsConfig, atAGlanceStyleId, font, settings, isFreeTheme);
        }

        /**
         * Required elements 0 to 3 are always written; each optional one is written when the
         * encoder asks for defaults or the value differs from the constructor's default.
         */
        public final void serialize(Encoder encoder, ThemeDefinition value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.themeId);
            output.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), value.wallpaper);
            output.encodeStringElement(descriptor, 2, value.themeColor);
            output.encodeStringElement(descriptor, 3, value.anyconsConfig);
            // Optional elements are written only when defaults are forced or the value differs from its default
            if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(value.atAGlanceStyleId, BasicStyles.systemStyle.uuid)) {
                output.encodeStringElement(descriptor, 4, value.atAGlanceStyleId);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(value.font, ThemeFont.Default.INSTANCE)) {
                output.encodeSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), value.font);
            }
            // Builds a new default ThemeSettings on every call and compares by equality, not by
            // identity.
            if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(value.settings, new ThemeSettings(0.0f, 0, null, 31))) {
                output.encodeSerializableElement(descriptor, 6, ThemeSettings.$serializer.INSTANCE, value.settings);
            }
            // Since the default is false, only true is written unless defaults are forced.
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.isFreeTheme) {
                output.encodeBooleanElement(descriptor, 7, value.isFreeTheme);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for KSerializer; any value that is not a ThemeDefinition fails the
            // cast with ClassCastException.
            serialize(encoder, (ThemeDefinition) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
