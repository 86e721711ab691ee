/*
 * Draws a four-digit time as a two-by-two grid, with the hours on the top row and the minutes on
 * the bottom, and paints each digit with one of two paints chosen per corner by a serializable
 * ColorPattern. Setters for time, hour format, text size, gap, typeface, colors and pattern mostly
 * return early when the value is unchanged; otherwise they recompute timeText, the layout metrics
 * or the shadow, then invalidate or request a layout. updateLayout derives the content size and
 * both row baselines from the measured digit bounds, and onMeasure and onDraw only read those
 * cached values. Any change to paint size, typeface or gap must therefore go through updateLayout
 * before the next draw. updateShadow picks the shadow applied to both paints from the two paint
 * colors.
 */
package dralalio.launcher.ataglance.clock;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.ClockStyleable;
import app.launcher.ColorResolver;
import app.launcher.ColorUtils;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.launcher.ErrorLogger;
import app.launcher.MathUtils;
import app.launcher.ScopeProvider;
import app.launcher.SerializedEnum;
import app.launcher.SettingsSerializers;
import app.launcher.TextMetrics;
import app.launcher.TextShadow;
import app.launcher.ThemeAttrs;
import kotlin.math.MathKt;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;

import java.util.Arrays;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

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
import kotlin.math.MathKt;

public final class VerticalClockView extends View {
    public ColorPattern colorPattern;
    /**
     * The shadow last applied to both paints; updateShadow compares against it so an unchanged
     * choice skips reapplying and redrawing.
     */
    public TextShadow currentShadow;
    /**
     * The width of the widest digit, cached by updateLayout; each of the two columns is this wide,
     * so the view's width does not depend on which digits are shown.
     */
    public float digitAdvance;
    public TextShadow lightShadow;
    public final Paint primaryPaint;
    public final Paint secondaryPaint;
    /**
     * Starts at the epoch, 00:00, so the constructor's first updateTimeText produces "0000" in
     * 24-hour mode.
     */
    public LocalDateTime time = LocalDateTime.ofEpochSecond(0L, 0, ZoneOffset.UTC);
    public boolean use24Hour = true;
    public final TextShadow defaultShadow = TextShadow.NONE;
    public final TextMetrics textMetrics = new TextMetrics();
    public int verticalGap = 0;
    /**
     * Always four characters: indices 0 and 1 hold the hour and 2 and 3 the minute, and onDraw
     * draws each index on its own.
     */
    public String timeText = "0000";
    public int contentWidth = 0;
    public int contentHeight = 0;
    /**
     * Baselines are measured from the top of the content area, before padding, because onDraw
     * translates the canvas by the padding first.
     */
    public float firstRowBaseline = 0.0f;
    public float secondRowBaseline = 0.0f;

    public VerticalClockView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        ColorPattern colorPattern = ColorPattern.DEFAULT_PATTERN;
        ColorPattern.Companion.getClass();
        this.colorPattern = colorPattern;
        Paint paint = new Paint(1);
        paint.setTextAlign(Paint.Align.CENTER);
        this.primaryPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setTextAlign(Paint.Align.CENTER);
        this.secondaryPaint = paint2;
        TextShadow.Companion.getClass();
        TextShadow textShadow = TextShadow.NONE;
        this.currentShadow = textShadow;
        this.lightShadow = textShadow;
        // The gap and text size come from indices 5 and 4 of ClockStyleable.ATTRS, falling back to
        // dimension resources; the finally block recycles the TypedArray even if a read throws.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ClockStyleable.ATTRS, 0, 0);
        try {
            setVerticalGap(obtainStyledAttributes.getDimensionPixelSize(5, MathKt.roundToInt(ErrorLogger.getDimension(context, R.dimen.vertical_clock_default_vertical_gap))));
            // Both paints get the same size so that digits in either color measure alike and share
            // the columns and baselines computed from primaryPaint.
            float dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(4, MathKt.roundToInt(ErrorLogger.getDimension(context, R.dimen.vertical_clock_default_text_size)));
            paint.setTextSize(dimensionPixelSize);
            paint2.setTextSize(dimensionPixelSize);
        } finally {
            obtainStyledAttributes.recycle();
        }
        int resolveColor = ColorResolver.resolveColor(context, R.color.shadow);
        // A resolved shadow color of 0 leaves the light shadow as NONE; otherwise the radius and
        // offsets are read from integer resources.
        setLightClockTextShadow(resolveColor != 0 ? new TextShadow(getResources().getInteger(R.integer.shadow_radius), getResources().getInteger(R.integer.shadow_dx), getResources().getInteger(R.integer.shadow_dy), resolveColor) : textShadow);
        int themeColor = ThemeAttrs.resolveColor(context, R.attr.onWallpaperColor, null, 6);
        // updateShadow has already run through setLightClockTextShadow, so the shadow stays
        // consistent even if this call returns early because the paints already hold the theme
        // color.
        setPaintColors(themeColor, themeColor);
        updateTimeText();
        updateLayout();
    }

    /**
     * Recomputes the metrics cached for measuring and drawing. For example, a widest digit of 40
     * px, digit bounds 50 px tall with top -50, and a gap of 10 give a content size of 80 by 110,
     * a first baseline of 50 and a second baseline of 60 + 50 = 110.
     */
    public final void updateLayout() {
        this.textMetrics.measureDigits(this.primaryPaint);
        TextMetrics textMetrics = this.textMetrics;
        float f = textMetrics.maxDigitWidth;
        this.digitAdvance = f;
        // The old size is kept so that a layout pass is requested only when the size really
        // changes.
        int i = this.contentWidth;
        int i2 = this.contentHeight;
        this.contentWidth = MathKt.roundToInt(f * 2);
        this.contentHeight = (textMetrics.digitBounds.height() * 2) + this.verticalGap;
        this.firstRowBaseline = -this.textMetrics.digitBounds.top;
        this.secondRowBaseline = (this.textMetrics.digitBounds.height() + this.verticalGap) - this.textMetrics.digitBounds.top;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Only a wrap_content dimension needs a new layout pass when the content size changes.
        if (layoutParams == null || (layoutParams.width != -2 && layoutParams.height != -2)) {
            invalidate();
        } else if (this.contentWidth != i || this.contentHeight != i2) {
            requestLayout();
        } else {
            invalidate();
        }
    }

    /**
     * An equal value is a no-op; otherwise updateLayout recomputes the content height and the
     * second baseline, which both depend on the gap.
     */
    private final void setVerticalGap(int i) {
        if (this.verticalGap != i) {
            this.verticalGap = i;
            updateLayout();
        }
    }

    private final void setLightClockTextShadow(TextShadow textShadow) {
        this.lightShadow = textShadow;
        updateShadow();
    }

    public final LocalDateTime getTime() {
        return this.time;
    }

    /**
     * Converts dp to pixels with rounding; for example, 8 at density 2.625 gives 21.
     */
    public final void setVerticalGapDp(int i) {
        setVerticalGap(MathKt.roundToInt(getContext().getResources().getDisplayMetrics().density * i));
    }

    /**
     * The argument is scaled by display density, for example 48 at density 2.0 gives 96 px, and
     * the layout is recomputed only when that pixel size differs from the current one.
     */
    public final void setTextSize(int i) {
        float f = i * getContext().getResources().getDisplayMetrics().density;
        if (this.primaryPaint.getTextSize() != f) {
            this.primaryPaint.setTextSize(f);
            this.secondaryPaint.setTextSize(f);
            updateLayout();
        }
    }

    public final Typeface getTypeface() {
        return this.primaryPaint.getTypeface();
    }

    /**
     * Both paints get the new typeface, because digit widths and bounds change with the font and
     * updateLayout must re-measure them.
     */
    public final void setTypeface(Typeface typeface) {
        this.primaryPaint.setTypeface(typeface);
        this.secondaryPaint.setTypeface(typeface);
        this.textMetrics.measureDigits(this.primaryPaint);
        updateLayout();
    }

    public final ColorPattern getColorPattern() {
        return this.colorPattern;
    }

    /**
     * Only the paint chosen per corner changes, so a redraw is enough and no layout is needed.
     */
    public final void setColorPattern(ColorPattern colorPattern) {
        if (Intrinsics.areEqual(this.colorPattern, colorPattern)) {
            return;
        }
        this.colorPattern = colorPattern;
        invalidate();
    }

    /**
     * Equal times return early, so calling this every tick does not redraw the view while the
     * minute is unchanged.
     */
    public final void setTime(LocalDateTime localDateTime) {
        if (Intrinsics.areEqual(this.time, localDateTime)) {
            return;
        }
        this.time = localDateTime;
        updateTimeText();
    }

    public final void set24HourFormat(boolean z) {
        if (this.use24Hour != z) {
            this.use24Hour = z;
            updateTimeText();
        }
    }

    /**
     * In 12-hour mode CLOCK_HOUR_OF_AMPM runs from 1 to 12, so 15:07 gives "0307" and 00:05 gives
     * "1205", while 24-hour mode gives "1507" and "0005". Locale.US keeps the digits ASCII, which
     * onDraw's per-index drawing relies on.
     */
    public final void updateTimeText() {
        Integer valueOf;
        if (this.use24Hour) {
            valueOf = Integer.valueOf(this.time.getHour());
        } else {
            valueOf = Integer.valueOf(this.time.get(ChronoField.CLOCK_HOUR_OF_AMPM));
        }
        this.timeText = String.format(Locale.US, "%02d%02d", Arrays.copyOf(new Object[]{valueOf, Integer.valueOf(this.time.getMinute())}, 2));
        invalidate();
    }

    /**
     * Returns early only when both colors already match; a color change can switch the shadow, so
     * updateShadow runs before the redraw.
     */
    public final void setPaintColors(int i, int i2) {
        if (this.primaryPaint.getColor() == i && this.secondaryPaint.getColor() == i2) {
            return;
        }
        this.primaryPaint.setColor(i);
        this.secondaryPaint.setColor(i2);
        updateShadow();
        invalidate();
    }

    /**
     * Applies the chosen shadow to both paints, so each paint always carries the same shadow as
     * currentShadow.
     */
    public final void updateShadow() {
        boolean z;
        TextShadow textShadow;
        // When both paints are dark, the default shadow is used; the configured light shadow is
        // applied only if at least one paint is light.
        if (ColorUtils.contrast(this.primaryPaint.getColor()).isLight() && ColorUtils.contrast(this.secondaryPaint.getColor()).isLight()) {
            z = true;
        } else {
            z = false;
        }
        // As the code is written, defaultShadow (NONE) is used only when contrast(...).isLight()
        // holds for both colors, and lightShadow is used if it fails for either one.
        if (z) {
            textShadow = this.defaultShadow;
        } else {
            textShadow = this.lightShadow;
        }
        if (Intrinsics.areEqual(textShadow, this.currentShadow)) {
            return;
        }
        this.currentShadow = textShadow;
        ScopeProvider.applyShadow(this.primaryPaint, textShadow);
        ScopeProvider.applyShadow(this.secondaryPaint, this.currentShadow);
        invalidate();
    }

    /**
     * Maps PRIMARY, ordinal 0, to primaryPaint and SECONDARY, ordinal 1, to secondaryPaint; with
     * only two enum constants the throw cannot be reached.
     */
    public final Paint getPaint(ColorPattern.Color color) {
        int ordinal = color.ordinal();
        if (ordinal == 0) {
            return this.primaryPaint;
        }
        if (ordinal == 1) {
            return this.secondaryPaint;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // Under right-to-left layout, the two-column block is aligned to the right padding edge;
        // for example, a width of 200, right padding of 10 and digitAdvance of 40 give an x offset
        // of 200 - 10 - 80 = 110.
        if (getLayoutDirection() == 1) {
            canvas.translate((getWidth() - getPaddingRight()) - (this.digitAdvance * 2), getPaddingTop());
        } else {
            canvas.translate(getPaddingLeft(), getPaddingTop());
        }
        // Because both paints center their text, x positions at half and one and a half digit
        // advances put each digit in the middle of its column; an advance of 40 gives x = 20 and x
        // = 60.
        float f = this.digitAdvance / 2;
        float f2 = f + this.digitAdvance;
        canvas.drawText(this.timeText, 0, 1, f, this.firstRowBaseline, getPaint(this.colorPattern.topLeft));
        canvas.drawText(this.timeText, 1, 2, f2, this.firstRowBaseline, getPaint(this.colorPattern.topRight));
        canvas.drawText(this.timeText, 2, 3, f, this.secondRowBaseline, getPaint(this.colorPattern.bottomLeft));
        canvas.drawText(this.timeText, 3, 4, f2, this.secondRowBaseline, getPaint(this.colorPattern.bottomRight));
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        // resolveSize respects the parent's constraints: an EXACTLY spec wins, and AT_MOST caps
        // the cached content size plus padding.
        setMeasuredDimension(View.resolveSize(this.contentWidth + getPaddingRight() + getPaddingLeft(), i), View.resolveSize(this.contentHeight + getPaddingTop() + getPaddingBottom(), i2));
    }

    @Override // android.view.View
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Recomputes the cached metrics after any size change; updateLayout can then redraw or,
        // under wrap_content with a new content size, request another layout.
        updateLayout();
    }

    /**
     * Assigns PRIMARY or SECONDARY to each of the four digit positions; it is immutable and
     * compared by value, which lets setColorPattern skip equal patterns.
     */
    public static final class ColorPattern {
        public static final Companion Companion = new Companion();
        public final Color bottomLeft;
        public final Color bottomRight;
        public final Color topLeft;
        public final Color topRight;
        /**
         * One lazily created serializer per corner, in the descriptor's element order. PUBLICATION
         * mode lets the initializers race across threads but publishes only one value.
         */
        public static final Lazy[] serializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(25)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(26)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(27)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsSerializers(28))};
        /**
         * The default puts the primary color on the top-left and bottom-right digits and the
         * secondary color on the other diagonal.
         */
        public static final ColorPattern DEFAULT_PATTERN = new ColorPattern(Color.PRIMARY, Color.SECONDARY, Color.SECONDARY, Color.PRIMARY);
        public static final ColorPattern SECONDARY_PATTERN = new ColorPattern(Color.SECONDARY, Color.SECONDARY, Color.SECONDARY, Color.SECONDARY);

        public enum Color implements SerializedEnum {
            PRIMARY("primary"),
            SECONDARY("secondary");

            /**
             * Built from values() once, so getEntries returns the same list in declaration order
             * on every call.
             */
            private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
            private final String serialized;

            Color(String serialized) {
                this.serialized = serialized;
            }

            public static EnumEntries getEntries() {
                return $ENTRIES;
            }

            @Override // app.launcher.SerializedEnum
            public String getSerialized() {
                return this.serialized;
            }
        }

        public ColorPattern(Color color, Color color2, Color color3, Color color4) {
            this.topLeft = color;
            this.topRight = color2;
            this.bottomLeft = color3;
            this.bottomRight = color4;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ColorPattern)) {
                return false;
            }
            ColorPattern colorPattern = (ColorPattern) obj;
            if (this.topLeft == colorPattern.topLeft && this.topRight == colorPattern.topRight && this.bottomLeft == colorPattern.bottomLeft && this.bottomRight == colorPattern.bottomRight) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            // The usual 31-multiplier combination in field order topLeft, topRight, bottomLeft,
            // bottomRight, consistent with equals comparing all four fields.
            return this.bottomRight.hashCode() + ((this.bottomLeft.hashCode() + ((this.topRight.hashCode() + (this.topLeft.hashCode() * 31)) * 31)) * 31);
        }

        public final String toString() {
            return "ColorPattern(topLeft=" + this.topLeft + ", topRight=" + this.topRight + ", bottomLeft=" + this.bottomLeft + ", bottomRight=" + this.bottomRight + ")";
        }

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE;
            private static final SerialDescriptor descriptor;

            static {
                $serializer colorPatternSerializer = new $serializer();
                INSTANCE = colorPatternSerializer;
                // Four elements, none optional, in the same order as the bits set in deserialize
                // and checked by the mask constructor.
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern", colorPatternSerializer, 4);
                generatedDescriptor.addElement("topLeft", false);
                generatedDescriptor.addElement("topRight", false);
                generatedDescriptor.addElement("bottomLeft", false);
                generatedDescriptor.addElement("bottomRight", false);
                descriptor = generatedDescriptor;
            }

            private $serializer() {
            }

            @Override // app.launcher.GeneratedSerializer
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override // app.launcher.GeneratedSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.KSerializer
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override // app.launcher.GeneratedSerializer
            public final KSerializer[] childSerializers() {
                // Each call reads the shared lazy serializers, so the returned array matches the
                // element indices used by serialize and deserialize.
                Lazy[] lazy2Arr = ColorPattern.serializers;
                return new KSerializer[]{(KSerializer) lazy2Arr[0].getValue(), (KSerializer) lazy2Arr[1].getValue(), (KSerializer) lazy2Arr[2].getValue(), (KSerializer) lazy2Arr[3].getValue()};
            }

            @Override // kotlinx.serialization.DeserializationStrategy
            public final ColorPattern deserialize(Decoder decoder) {
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                Lazy[] lazy2Arr = ColorPattern.serializers;
                Color color5 = null;
                Color color6 = null;
                Color color7 = null;
                Color color8 = null;
                boolean z = true;
                int i2 = 0;
                // Reads elements in whatever order the decoder reports until decodeElementIndex
                // returns -1, setting one bit per element seen; any index outside 0 to 3 is
                // rejected as an unknown field.
                while (z) {
                    int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == -1) {
                        z = false;
                    } else if (decodeElementIndex == 0) {
                        color5 = (Color) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazy2Arr[0].getValue(), color5);
                        i2 |= 1;
                    } else if (decodeElementIndex == 1) {
                        color6 = (Color) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazy2Arr[1].getValue(), color6);
                        i2 |= 2;
                    } else if (decodeElementIndex == 2) {
                        color7 = (Color) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazy2Arr[2].getValue(), color7);
                        i2 |= 4;
                    } else if (decodeElementIndex != 3) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        color8 = (Color) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) lazy2Arr[3].getValue(), color8);
                        i2 |= 8;
                    }
                }
                compositeDecoder.endStructure(serialDescriptor);
                // The mask constructor throws if any of the four bits is missing, so a partial
                // input never yields a pattern with a null corner.
                return new ColorPattern(i2, color5, color6, color7, color8);
            }

            public final void serialize(Encoder encoder, ColorPattern colorPattern) {
                SerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                Lazy[] lazy2Arr = ColorPattern.serializers;
                // Writes all four corners in descriptor order with the same lazy serializers that
                // deserialize uses, so the output round-trips.
                compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) lazy2Arr[0].getValue(), colorPattern.topLeft);
                compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazy2Arr[1].getValue(), colorPattern.topRight);
                compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazy2Arr[2].getValue(), colorPattern.bottomLeft);
                compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) lazy2Arr[3].getValue(), colorPattern.bottomRight);
                compositeEncoder.endStructure(serialDescriptor);
            }

            @Override // kotlinx.serialization.SerializationStrategy
            public void serialize(Encoder encoder, Object obj) {
                serialize(encoder, (ColorPattern) obj);
            }
        }

        // Used by the serializer; the bit mask tells which of the four fields were present, and all are required.
        public ColorPattern(int i, Color color, Color color2, Color color3, Color color4) {
            // 15 means all four bits are set; for example, input without bottomLeft leaves the
            // mask at 1 | 2 | 8 = 11, and the missing-field exception names that element.
            if (15 != (i & 15)) {
                PluginExceptionsKt.throwMissingFieldException(i, 15, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.topLeft = color;
            this.topRight = color2;
            this.bottomLeft = color3;
            this.bottomRight = color4;
        }
    }
}
