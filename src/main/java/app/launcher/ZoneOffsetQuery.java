/*
 * TemporalQuery that extracts a ZoneOffset with ZoneOffset.from, which throws DateTimeException
 * when none can be obtained.
 */
package app.launcher;

import java.time.ZoneOffset;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class ZoneOffsetQuery implements TemporalQuery {
    @Override
    public final Object queryFrom(TemporalAccessor temporalAccessor) {
        return ZoneOffset.from(temporalAccessor);
    }
}
