package app.launcher;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatterBuilder;

import kotlin.jvm.functions.Function0;

/**
 * Builds, on first use, the time values and formats that TimestampStore, DurationFormatter and
 * ZoneOffsetParsers keep in their lazy slots, picked by kind: 0 the store's timestamp, 1 and 2 the
 * narrow and wide duration formats, 3 to 5 the UTC offset formats. (ServiceFactory2 and
 * ItemCallback hold the same cases among unrelated ones; these callers point here so that they
 * build without those.)
 */
public final class TimeFormats implements Function0 {
    public final int kind;

    public TimeFormats(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only the hour comes from TimestampStore; date and minute are fixed.
                return LocalDateTime.of(2018, 8, 30, TimestampStore.hour, 0);
            case 1:
                return DurationFormatter.createNarrowFormat();
            case 2:
                return DurationFormatter.createWideFormat();
            case 3:
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            case 4:
                // Zero offset prints as "Z"; other offsets use hours and minutes, with seconds
                // only when nonzero.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            default:
                // Zero offset prints as "+0000" instead of "Z", unlike the formatter above.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
        }
    }
}
