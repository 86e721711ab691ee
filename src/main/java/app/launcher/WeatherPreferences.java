/*
 * Reads and writes weather settings in SharedPreferences: the saved location, temperature unit,
 * language and enabled flag. saveLocation and clearLocation write all location keys together in
 * one apply, and getLocation reads the coordinates back, using -1 as the marker for no location.
 * The instance registers itself as a listener on the language preference at construction, and
 * clearLanguage removes the stored language key.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.icu.number.NumberFormatter;
import android.icu.number.UnlocalizedNumberFormatter;
import android.icu.util.MeasureUnit;
import android.location.Address;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherPreferences implements LanguageListener, AdapterState {
    public final Context context;
    public final SharedPreferences prefs;
    public final ColorSettings locationSource;
    public final StringPreference getLanguagePrefValue;
    public static final kotlin.reflect.KProperty[] tooltipState;

    /**
     * tooltipTracker must be a SettingsRegistry, since it is cast to reach languagePref; any other
     * WeatherSource throws ClassCastException.
     */
    public WeatherPreferences(Context context, SharedPreferences prefs, WeatherSource tooltipTracker, ColorSettings locationSource) {
        this.context = context;
        this.prefs = prefs;
        this.locationSource = locationSource;
        this.getLanguagePrefValue = new StringPreference(prefs, "dralalio.launcher.key.WEATHER_LANGUAGE", null, 3);
        ((SettingsRegistry) tooltipTracker).languagePref.addListener(this);
    }

    public final void clearLocation() {
        android.content.SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("dralalio.launcher.key.WEATHER_LOCATION_NAME", null);
        edit.putFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", -1.0F);
        edit.putFloat("dralalio.launcher.key.WEATHER_LOCATION_LONG", -1.0F);
        // The timestamp is refreshed even when clearing, so clearing also counts as a location
        // change in the stored time.
        edit.putLong("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP", System.currentTimeMillis());
        edit.putBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false);
        edit.apply();
    }

    public final TemperatureUnit getTemperatureUnit() {
        Object obj;
        // -1 is the default when nothing is stored; the loop looks for the TemperatureUnit whose
        // value matches and leaves obj null if none does.
        int i = this.prefs.getInt("dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT", -1);
        Iterator it = TemperatureUnit.entries.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((TemperatureUnit) obj).value == i) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        TemperatureUnit fromValue = (TemperatureUnit) obj;
        if (fromValue == null) {
            // No stored unit: derive the default from the current locale
            Locale locale = Locale.getDefault();
            // With the flag on, ICU formats 1 degree Celsius with weather usage for the locale and
            // checks which output unit it picks; only a switch to Fahrenheit changes the result.
            if (FeatureFlags.measureUnitsEnabled) {
                UnlocalizedNumberFormatter formatter = NumberFormatter.with().usage("weather");
                MeasureUnit CELSIUS = MeasureUnit.CELSIUS;
                MeasureUnit outputUnit = formatter.unit(CELSIUS).locale(locale).format(1L).getOutputUnit();
                if (!Intrinsics.areEqual(outputUnit, CELSIUS)
                        && Intrinsics.areEqual(outputUnit, MeasureUnit.FAHRENHEIT)) {
                    return TemperatureUnit.FAHRENHEIT;
                }
            } else if (Arrays.binarySearch(new String[]{"BS", "BZ", "KY", "LR", "MM", "PR", "PW", "US"}, 0, 8,
                    locale.getCountry()) >= 0) {
                return TemperatureUnit.FAHRENHEIT;
            }
            return TemperatureUnit.CELSIUS;
        }
        return fromValue;
    }

    @Override
    public final Object clearLanguage(ClearRequest clearRequest) {
        android.content.SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove("dralalio.launcher.key.WEATHER_LANGUAGE");
        edit.apply();
        return Unit.INSTANCE;
    }

    static {
        MutablePropertyReference1Impl property1 = new MutablePropertyReference1Impl(WeatherPreferences.class, "_weatherLanguage",
                "get_weatherLanguage()Ljava/lang/String;", 0);
        tooltipState = new kotlin.reflect.KProperty[]{property1};
    }

    public final LatLng getLocation() {
        float f = this.prefs.getFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", -1.0f);
        float f2 = this.prefs.getFloat("dralalio.launcher.key.WEATHER_LOCATION_LONG", -1.0f);
        // Either coordinate at the -1 marker makes the whole location absent, matching what
        // clearLocation writes.
        if (f == -1.0f || f2 == -1.0f) {
            return null;
        }
        return new LatLng(f, f2);
    }

    public final void saveLocation(ListEntry listEntry, boolean z) {
        Address address = listEntry.address;
        // The name is null when the entry has no Address; coordinates are read unconditionally, so
        // listEntry.coordinates must not be null.
        String formatAddress = address != null ? ByteArrayFormatter.formatAddress(address) : null;
        LatLng location = listEntry.coordinates;
        android.content.SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("dralalio.launcher.key.WEATHER_LOCATION_NAME", formatAddress);
        edit.putFloat("dralalio.launcher.key.WEATHER_LOCATION_LAT", location.lat);
        edit.putFloat("dralalio.launcher.key.WEATHER_LOCATION_LONG", location.lng);
        edit.putLong("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP", System.currentTimeMillis());
        // z is stored as the is-dynamic flag alongside the location.
        edit.putBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", z);
        edit.apply();
    }

    public final boolean isEnabled() {
        // Weather counts as enabled only when the stored flag is true and the location source's
        // weather settings are enabled; locationSource must be a SettingsHolder for the cast.
        return this.prefs.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && ((SettingsHolder) this.locationSource).getWeatherSettings().enabled;
    }
}
