/*
 * Holds three lazily built formatters and a helper that parses a string into a kotlinx UtcOffset
 * with a given java.time formatter.
 */
package app.launcher;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import kotlinx.datetime.DateTimeFormatException;
import kotlinx.datetime.UtcOffset;

public abstract class ZoneOffsetParsers {
    /**
     * Each of the three wraps a TimeFormats built with a different selector argument (3, 4 or 5)
     * in a LazyValue2.
     */
    public static final LazyValue2 parserOne;
    public static final LazyValue2 parserThree;
    public static final LazyValue2 parserTwo;

    static {
        TimeFormats ItemCallback = new TimeFormats(3);
        parserOne = new LazyValue2(ItemCallback);
        TimeFormats ItemCallback2 = new TimeFormats(4);
        parserTwo = new LazyValue2(ItemCallback2);
        TimeFormats ItemCallback3 = new TimeFormats(5);
        parserThree = new LazyValue2(ItemCallback3);
    }

    public static final UtcOffset parseOffset(String str, DateTimeFormatter dateTimeFormatter) {
        try {
            // ZoneOffsetQuery pulls the offset from the parsed fields; any java.time parse or
            // resolve failure is rethrown as DateTimeFormatException with the original as its
            // cause.
            return new UtcOffset((ZoneOffset) dateTimeFormatter.parse(str, new ZoneOffsetQuery()));
        } catch (DateTimeException e) {
            throw new DateTimeFormatException(e);
        }
    }
}
