/*
 * Value pairing map coordinates with an Android Address that may be null. Equality and hashing use
 * both fields, and the coordinates can be rendered as text with hemisphere letters.
 */
package app.launcher;

import android.location.Address;

import java.text.DecimalFormat;
import java.text.Format;
import kotlin.jvm.internal.Intrinsics;

public final class ListEntry {

    public final LatLng coordinates;
    public final Address address;

    public ListEntry(LatLng coordinates, Address address) {
        this.coordinates = coordinates;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListEntry)) {
            return false;
        }
        ListEntry other = (ListEntry) obj;
        if (!Intrinsics.areEqual(this.coordinates, other.coordinates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // coordinates must be non-null, while a null address adds 0, so two entries with equal
        // coordinates and no address hash alike, matching equals.
        int i = this.coordinates.hashCode() * 31;
        Address address2 = this.address;
        return i + (address2 == null ? 0 : address2.hashCode());
    }

    // Formats the coordinates as "12.34°N 56.78°E".
    public final String formatCoordinates() {
        LatLng coordinates2 = this.coordinates;
        float latitude = coordinates2.lat;
        float longitude = coordinates2.lng;
        // Zero counts as north or east, so the equator prints N and the prime meridian prints E.
        String latDir = latitude >= 0.0f ? "N" : "S";
        String lonDir = longitude >= 0.0f ? "E" : "W";
        // Taking absolute values and applying pattern 0.00 drops the sign and rounds to two
        // places: latitude -33.8688 and longitude 151.2093 print as 33.87°S 151.21°E.
        Format formatter = new DecimalFormat("0.00");
        return MessageBuilder.appendBoth(new StringBuilder().append(formatter.format(Float.valueOf(Math.abs(latitude)))).append("°").append(latDir).append(" ").append(formatter.format(Float.valueOf(Math.abs(longitude)))), "°", lonDir);
    }

    @Override
    public final String toString() {
        return "CustomAddress(coordinates=" + this.coordinates + ", address=" + this.address + ")";
    }

    /** The coordinates as text, for a location without an address line (formatCoordinates). */
    public final String coordinatesText() {
        return formatCoordinates();
    }
}
