/*
 * Supplies one temperature reading from a current-weather data point, chosen by type and returned
 * as a boxed float.
 */
package app.launcher;

import dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint;

public final class WeatherValueSupplier implements ValueProvider {
    public final CurrentWeatherDataPoint point;
    public final int type;

    public WeatherValueSupplier(CurrentWeatherDataPoint point, int type) {
        this.type = type;
        this.point = point;
    }

    @Override
    public Object get() {
        float value;
        // Type 0 yields the temperature; every other type, including negative values, yields the
        // apparent temperature.
        switch (type) {
            case 0 -> value = DateRangeUtil.toFloat(this.point.temperature);
            default -> value = DateRangeUtil.toFloat(this.point.apparentTemperature);
        }
        return value;
    }
}
