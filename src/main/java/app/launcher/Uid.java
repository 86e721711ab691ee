/*
 * Keeps a per-install usage UUID in SharedPreferences. The constructor reuses the stored id when
 * it parses and its stored generation time is not in the future; otherwise it creates a random id
 * and saves it with the current time. Equality and hashing go by that UUID, and toString masks it.
 */
package app.launcher;

import android.content.SharedPreferences;

import java.util.UUID;

public final class Uid {
    public static final UidCompanion Companion = new UidCompanion();
    public final SharedPreferences preferences;
    public UUID usageId;

    public Uid(SharedPreferences prefs) {
        UUID parsed = null;
        this.preferences = prefs;
        String existing = prefs.getString("dralalio.launcher.key.USAGE_ID", null);
        boolean needNew = true;
        if (existing != null) {
            // A missing generation time reads as 0. A time later than now makes elapsed negative,
            // and that forces a new id.
            long elapsed = System.currentTimeMillis() - prefs.getLong("dralalio.launcher.key.USAGE_ID_GENERATION_TIME", 0L);
            if (0 <= elapsed && elapsed <= Long.MAX_VALUE) {
                try {
                    parsed = UUID.fromString(existing);
                    needNew = false;
                } catch (IllegalArgumentException iae) {
                    // an unparseable stored id is replaced by a new one below
                }
            }
        }
        if (needNew) {
            parsed = UUID.randomUUID();
            long now = System.currentTimeMillis();
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putString("dralalio.launcher.key.USAGE_ID", parsed.toString());
            editor.putLong("dralalio.launcher.key.USAGE_ID_GENERATION_TIME", now);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        }
        this.usageId = parsed;
    }

    @Override
    public String toString() {
        this.usageId.toString();
        // Always returns the masked text, so the id itself never appears in string output.
        return "Uid(u=***)";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof Uid)
                ? false : kotlin.jvm.internal.Intrinsics.areEqual(this.usageId, ((Uid) other).usageId);
    }

    @Override
    public int hashCode() {
        return this.usageId.hashCode();
    }
}
