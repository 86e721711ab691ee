/*
 * Turns non-negative durations and duration ranges into locale-dependent text with ICU
 * MeasureFormat. format picks one unit scale from the size of the duration, and picks a wide or
 * narrow formatter either through pickFormat or through its own switch. formatDuration and
 * formatTimeRange are wrappers that feed it. The two formatters are held in LazyValue2 fields
 * created in the constructor, and both factory methods read the default locale each time they are
 * called.
 */
package app.launcher;

import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

import java.util.Locale;

public final class DurationFormatter {

    public final LazyValue2 wideFormat;
    public final LazyValue2 narrowFormat;

    public DurationFormatter() {
        // Each formatter sits in its own LazyValue2, which the formatting methods read through
        // getValue and cast to MeasureFormat.
        this.narrowFormat = new LazyValue2(new TimeFormats(1));
        this.wideFormat = new LazyValue2(new TimeFormats(2));
    }

    public static MeasureFormat createWideFormat() {
        Locale locale = Locale.getDefault();
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE);
    }

    public static MeasureFormat createNarrowFormat() {
        Locale locale = Locale.getDefault();
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW);
    }

    public final String formatTimeRange(TimeRange2 timeRange) {
        long startDuration = timeRange.start;
        long endDuration = timeRange.end;
        // Hours are tested on both bounds, so one bound of an hour or more puts the whole range
        // into unit form.
        boolean hasHours = DurationMath.convert(startDuration, kotlin.time.DurationUnit.HOURS) != 0L
                || DurationMath.convert(endDuration, kotlin.time.DurationUnit.HOURS) != 0L;
        if (!hasHours) {
            // Short range: the start becomes a bare minute count and only the end carries a unit,
            // e.g. 5 and 20 minutes give "5–" followed by the formatted end.
            long startMinutes = DurationMath.convert(startDuration, kotlin.time.DurationUnit.MINUTES);
            // Mask 4 leaves the bit with value 2 clear, so order 3 is passed through as given.
            FormattedDuration end = formatDuration(this, endDuration, 3, 4);
            return MessageBuilder.concatThree(String.valueOf(startMinutes), "–", end.text);
        }

        // Long range: both bounds use order 1, and a zero start falls back to minutes while a zero
        // end falls back to seconds.
        FormattedDuration start = format(startDuration, 1, DurationUnit.MINUTES);
        FormattedDuration end = formatDuration(this, endDuration, 1, 4);
        return MessageBuilder.concatThree(start.text, "–", end.text);
    }

    // When bit 2 of the mask is set, the default format order 3 is used instead of the given one.
    public static FormattedDuration formatDuration(DurationFormatter formatter, long duration, int formatOrder, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            formatOrder = 3;
        }
        // Seconds is only the unit printed when the duration converts to zero seconds and zero
        // minutes.
        return formatter.format(duration, formatOrder, DurationUnit.SECONDS);
    }

    public final FormattedDuration format(long duration, int formatOrder, DurationUnit fallbackUnit) {
        if (DurationMath.compare(duration, 0L) < 0) {
            throw new IllegalArgumentException("Duration must be non-negative");
        }

        long totalMinutes = DurationMath.convert(duration, kotlin.time.DurationUnit.MINUTES);
        String formattedText = "";

        // Below one minute, a positive seconds count is printed in seconds and stored as the
        // result's number.
        if (totalMinutes == 0) {
            long seconds = DurationMath.convert(duration, kotlin.time.DurationUnit.SECONDS);
            if (seconds > 0) {
                MeasureFormat measureFormat = this.pickFormat(formatOrder);
                formattedText = measureFormat.format(new Measure(seconds, MeasureUnit.SECOND));
                FormattedDuration result = new FormattedDuration(formattedText, seconds);
                return result;
            }
        }

        // Reached only when both the minute and the second conversions give zero, and zero is
        // printed in the caller's fallback unit.
        if (totalMinutes == 0) {
            MeasureFormat measureFormat = this.pickFormat(formatOrder);
            Integer zero = 0;
            formattedText = measureFormat.format(new Measure(zero, fallbackUnit.timeUnit));
            FormattedDuration result = new FormattedDuration(formattedText, 0L);
            return result;
        }

        // Under an hour, e.g. 45 minutes, the text holds minutes only.
        if (totalMinutes < 60L) {
            MeasureFormat measureFormat = this.pickFormat(formatOrder);
            formattedText = measureFormat.format(new Measure(totalMinutes, MeasureUnit.MINUTE));
            FormattedDuration result = new FormattedDuration(formattedText, totalMinutes);
            return result;
        } else {
            // Example: 125 minutes splits into 2 hours and 5 minutes, while 120 minutes gives 2
            // and 0 and takes the hours-only branch.
            long hours = totalMinutes / 60L;
            long minutes = totalMinutes % 60L;
            if (minutes == 0L) {
                MeasureFormat measureFormat = this.pickFormat(formatOrder);
                formattedText = measureFormat.format(new Measure(hours, MeasureUnit.HOUR));
                FormattedDuration result = new FormattedDuration(formattedText, hours);
                return result;
            } else {
                MeasureFormat format;
                // Here case 2 maps to narrow and everything else to wide, the reverse of
                // pickFormat's default, so an entry that neither switch lists gets different
                // widths in the two places.
                switch(FormatWidthMap.ordinals[MessageBuilder.decrement(formatOrder)]) {
                    case 2:
                        format = (MeasureFormat)this.narrowFormat.getValue();
                        break;
                    default:
                        format = (MeasureFormat)this.wideFormat.getValue();
                }
                Measure hoursMeasure = new Measure(hours, MeasureUnit.HOUR);
                formattedText = format.formatMeasures(new Measure[]{hoursMeasure, new Measure(minutes, MeasureUnit.MINUTE)});
                // The number stored with the combined text is the leftover minutes, not the total,
                // e.g. 5 for 125 minutes.
                FormattedDuration result = new FormattedDuration(formattedText, minutes);
                return result;
            }
        }
    }

    public final MeasureFormat pickFormat(int formatOrder) {
        // Case 1 of the FormatWidthMap entry for formatOrder selects the wide formatter, and every
        // other entry falls to narrow.
        switch(FormatWidthMap.ordinals[MessageBuilder.decrement(formatOrder)]) {
            case 1:
                return (MeasureFormat)this.wideFormat.getValue();
            default:
                return (MeasureFormat)this.narrowFormat.getValue();
        }
    }
}
