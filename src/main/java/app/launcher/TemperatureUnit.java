package app.launcher;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The unit weather temperatures are shown in; value is what the preference
 * WEATHER_TEMPERATURE_UNIT stores, symbol what follows a shown temperature.
 */
public enum TemperatureUnit {
    CELSIUS(0, "°C"),
    FAHRENHEIT(1, "°F");

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final int value;
    public final String symbol;

    TemperatureUnit(int value, String symbol) {
        this.value = value;
        this.symbol = symbol;
    }

    public final String getSymbol() {
        return symbol;
    }
}
