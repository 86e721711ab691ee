/*
 * Holds one forecast period as an immutable value. The constructor hands the six values to
 * CalendarEntry in that class's order (start, end, precipitation, temperature, chance, icon) and
 * also keeps them in its own fields, which equals, hashCode and toString read.
 */
package app.launcher;

/**
 * A period of the coming weather as the glance shows it: the condition's icon, the temperature
 * in the chosen unit, the chance of precipitation (0..1), whether it rains or snows, and its
 * start and end in milliseconds.
 */
public final class PrecipitationPeriod extends launcher.CalendarEntry {
    public final int icon;
    public final float temperature;
    public final float chance;
    public final boolean precipitation;
    public final long start;
    public final long end;

    public PrecipitationPeriod(int icon, float temperature, float chance, boolean precipitation, long start, long end) {
        super(start, end, precipitation, temperature, chance, icon);
        this.icon = icon;
        this.temperature = temperature;
        this.chance = chance;
        this.precipitation = precipitation;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrecipitationPeriod)) {
            return false;
        }
        PrecipitationPeriod that = (PrecipitationPeriod) other;
        // Floats go through Float.compare, so two NaN temperatures or chances count as equal while
        // 0.0 and -0.0 do not. Float.hashCode splits values the same way, which keeps equals and
        // hashCode consistent.
        return icon == that.icon && Float.compare(temperature, that.temperature) == 0
                && Float.compare(chance, that.chance) == 0 && precipitation == that.precipitation
                && start == that.start && end == that.end;
    }

    @Override
    public int hashCode() {
        // Folds the same six fields that equals compares with the usual 31 multiplier, in
        // declaration order.
        int result = icon;
        result = 31 * result + Float.hashCode(temperature);
        result = 31 * result + Float.hashCode(chance);
        result = 31 * result + Boolean.hashCode(precipitation);
        result = 31 * result + Long.hashCode(start);
        return 31 * result + Long.hashCode(end);
    }

    @Override
    public String toString() {
        return "PrecipitationPeriod(icon=" + icon + ", temperature=" + temperature + ", chance=" + chance
                + ", precipitation=" + precipitation + ", start=" + start + ", end=" + end + ")";
    }
}
