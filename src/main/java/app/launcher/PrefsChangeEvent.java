/*
 * Value object for the three entitlement flags. equals and hashCode both cover every flag, so
 * events with the same grants compare equal and hash alike.
 */
package app.launcher;

/**
 * The pro entitlement state handed to listeners when it changes: the main grant and the two
 * secondary grants.
 */
public final class PrefsChangeEvent {
    public final boolean enabled;
    public final boolean secondaryGrant;
    public final boolean tertiaryGrant;

    public PrefsChangeEvent(boolean enabled, boolean secondaryGrant, boolean tertiaryGrant) {
        this.enabled = enabled;
        this.secondaryGrant = secondaryGrant;
        this.tertiaryGrant = tertiaryGrant;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrefsChangeEvent)) {
            return false;
        }
        PrefsChangeEvent event = (PrefsChangeEvent) other;
        return this.enabled == event.enabled && this.secondaryGrant == event.secondaryGrant && this.tertiaryGrant == event.tertiaryGrant;
    }

    @Override
    public int hashCode() {
        // Folds each flag as Boolean.hashCode does (1231 for true, 1237 for false) with multiplier
        // 31. For example, all false gives (1237*31+1237)*31+1237 = 1228341.
        return ((this.enabled ? 1231 : 1237) * 31 + (this.secondaryGrant ? 1231 : 1237)) * 31 + (this.tertiaryGrant ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // The labels p, s and t print enabled, secondaryGrant and tertiaryGrant in that order.
        return "Ent(p=" + this.enabled + ", s=" + this.secondaryGrant + ", t=" + this.tertiaryGrant + ")";
    }
}
