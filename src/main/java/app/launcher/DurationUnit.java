/*
 * Pairs each supported duration unit with the matching ICU measure unit, seconds or minutes.
 */
package app.launcher;

import android.icu.util.MeasureUnit;
import android.icu.util.TimeUnit;

public enum DurationUnit {
    SECONDS(MeasureUnit.SECOND),
    MINUTES(MeasureUnit.MINUTE);

    public final TimeUnit timeUnit;

    DurationUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
