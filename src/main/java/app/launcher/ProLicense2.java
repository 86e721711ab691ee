/*
 * Immutable licence record holding an id, email, serial, entitlement flags and a parsed JWT.
 * applyPreferences returns a copy with the entitlement's first flag cleared when a stored boolean
 * preference is set, and otherwise returns the same instance. getSource maps the token's "grt"
 * claim onto EntitlementSource. equals and hashCode cover all five fields.
 */
package app.launcher;

import android.content.SharedPreferences;

import java.util.Locale;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class ProLicense2 {
    public final UUID id;
    public final String email;
    public final String serial;
    public final PrefsChangeEvent entitlement;
    public final com.auth0.android.jwt.JWT jwt;
    public static final ProLicense2Companion Companion = new ProLicense2Companion();

    public final ProLicense2 applyPreferences(SharedPreferences preferences) {
        // A missing preference defaults to false, so the licence comes back unchanged.
        if (!preferences.getBoolean("dralalio.launcher.key.gvSsAw54FS", false)) {
            return this;
        } else {
            PrefsChangeEvent entitlement = this.entitlement;
            // Only the first argument changes: secondaryGrant and tertiaryGrant carry over, and
            // id, email, serial and jwt are reused by the new record.
            PrefsChangeEvent changed = new PrefsChangeEvent(false, entitlement.secondaryGrant, entitlement.tertiaryGrant);
            return new ProLicense2(this.id, this.email, this.serial, changed, this.jwt);
        }
    }

    /** The licence's key, which the backend's purchase calls carry: its serial. */
    public final String getLicenseKey() {
        return this.serial;
    }

    public final EntitlementSource getSource() {
        // A null claim string skips the lookup, and the method returns null.
        String source = this.jwt.getClaim("grt").asString();
        if (source != null) {
            try {
                // Upper-casing with Locale.ROOT lets a lower-case claim match the constant name
                // whatever the device locale, for example Turkish dotted i.
                return EntitlementSource.valueOf(source.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                // An unrecognised name is logged and falls through to return null instead of
                // propagating.
                ErrorLogger.log(e, "Unknown ProLicenseSource [" + source + "]");
            }
        }

        return null;
    }

    @Override
    public final String toString() {
        return "Ni(id=" + this.id + ", em=" + this.email + ", se='" + this.serial + "', en=" + this.entitlement + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProLicense2)) {
            return false;
        } else {
            ProLicense2 license = (ProLicense2) other;
            return Intrinsics.areEqual(this.id, license.id) && Intrinsics.areEqual(this.email, license.email) && Intrinsics.areEqual(this.serial, license.serial) && Intrinsics.areEqual(this.entitlement, license.entitlement) && Intrinsics.areEqual(this.jwt, license.jwt);
        }
    }

    public ProLicense2(UUID id, String email, String serial, PrefsChangeEvent entitlement, com.auth0.android.jwt.JWT jwt) {
        this.id = id;
        this.email = email;
        this.serial = serial;
        this.entitlement = entitlement;
        this.jwt = jwt;
    }

    @Override
    public final int hashCode() {
        // Only email is treated as nullable here; id, serial, entitlement and jwt are dereferenced
        // directly.
        int result = this.id.hashCode();
        result = 31 * result + (this.email != null ? this.email.hashCode() : 0);
        result = 31 * result + this.serial.hashCode();
        result = 31 * result + this.entitlement.hashCode();
        result = 31 * result + this.jwt.hashCode();
        return result;
    }
}
