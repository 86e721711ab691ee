package app.launcher;

import java.util.Objects;

/**
 * The weather the clock line shows: the temperature as text, the rounded temperature with its
 * unit ("28°C"), the condition's icon, and the time (ms) until which the reading holds.
 */
public final class DailyForecastItem {
    public final long validUntil;
    public final String temperature;
    public final String label;
    public final Integer iconRes;

    public DailyForecastItem(long validUntil, String temperature, String label, Integer iconRes) {
        this.validUntil = validUntil;
        this.temperature = temperature;
        this.label = label;
        this.iconRes = iconRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyForecastItem)) {
            return false;
        }
        DailyForecastItem item = (DailyForecastItem) other;
        return this.validUntil == item.validUntil && Objects.equals(this.temperature, item.temperature)
                && Objects.equals(this.label, item.label) && Objects.equals(this.iconRes, item.iconRes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.validUntil, this.temperature, this.label, this.iconRes);
    }
}
