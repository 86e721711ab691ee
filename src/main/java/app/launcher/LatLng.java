/*
 * An immutable pair of latitude and longitude floats with value equality and a readable toString.
 */
package app.launcher;

/**
 * A place on earth in degrees, as the weather location is stored (WEATHER_LOCATION_LAT/LONG).
 */
public final class LatLng {
    public final float lat;
    public final float lng;

    public LatLng(float lat, float lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LatLng)) {
            return false;
        }
        LatLng latLng = (LatLng) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which keeps
        // equals consistent with the Float.hashCode values used in hashCode.
        return Float.compare(lat, latLng.lat) == 0 && Float.compare(lng, latLng.lng) == 0;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(lat) * 31) + Float.hashCode(lng);
    }

    @Override
    public String toString() {
        return "LatLng(lat=" + lat + ", lng=" + lng + ")";
    }
}
