package app.launcher;

/**
 * A stretch of the next half hour with the same rain state, from the minutely forecast: start and
 * end in milliseconds and the highest precipitation intensity (mm/h) seen while it rained; a dry
 * stretch has intensity 0.
 */
public final class RainInterval {
    /** Minutely intensities above this count as rain. */
    public static final float RAIN_THRESHOLD = 0.1f;

    public final long start;
    public final long end;
    public final float intensity;
    /** Whether it rains in this stretch. */
    public final Boolean rain;

    public RainInterval(long start, long end, float intensity) {
        this.start = start;
        this.end = end;
        this.intensity = intensity;
        this.rain = intensity > RAIN_THRESHOLD;
    }

    @Override
    public String toString() {
        return "RainInterval(start=" + start + ", end=" + end + ", intensity=" + intensity + ")";
    }
}
