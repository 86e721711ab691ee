package app.launcher;

/**
 * Holds the current settings of one area. The pro status is one of them: every pro check reads
 * {@link #getLicense()} (or {@link #getLicenseState()}, or the area's own name for it), kept by
 * {@link dralalio.launcher.niagarald.LicenseChecker}.
 */
public interface SettingsHolder {
    ProState getLicense();

    ProState getLicenseState();

    default ProState getOptions() {
        return getLicense();
    }

    default ProState getPolicy() {
        return getLicense();
    }

    default ProState getPrefs() {
        return getLicense();
    }

    default ProState loadState() {
        return getLicense();
    }

    default ProState getSettings() {
        return getLicense();
    }

    default ProState getAppearance() {
        return getLicense();
    }

    default ProState getWeatherSettings() {
        return getLicense();
    }

    default ProState getState() {
        return getLicense();
    }

    default ProState proStatus() {
        return getLicense();
    }

    /** Whether the user has pro. */
    default boolean isEnabled() {
        return getLicense().isPro;
    }

    /** Whether the user has pro, under each name the callers read it by. */
    final class ProState {
        public static final ProState UNPAID = new ProState(false);

        public final boolean isPro;
        public final boolean value;
        public final boolean premium;
        public final boolean isPremium;
        public final boolean unlocked;
        public final boolean active;
        public final boolean enabled;
        public final boolean isProEnabled;
        /** The pro-only tips stay hidden while pro is held. */
        public final boolean hidden;
        /**
         * The entitlement's Sesame grant, which SesameIntegration connects under. The licence here
         * carries the pro grant alone (LicenseChecker), so this grant is never held.
         */
        public final boolean sesameEnabled;

        public ProState(boolean isPro) {
            this.isPro = isPro;
            this.value = isPro;
            this.premium = isPro;
            this.isPremium = isPro;
            this.unlocked = isPro;
            this.active = isPro;
            this.enabled = isPro;
            this.isProEnabled = isPro;
            this.hidden = isPro;
            this.sesameEnabled = false;
        }

        public boolean isValid() {
            return isPro;
        }

        @Override
        public String toString() {
            return "ProState(isPro=" + isPro + ")";
        }
    }
}
