package app.launcher;

/**
 * Holds the current settings of one area. The pro status is one of them: every pro check reads
 * {@link #getLicense()} (or {@link #getLicenseState()}), kept by
 * {@link dralalio.launcher.niagarald.LicenseChecker}.
 */
public interface SettingsHolder {
    ProState getLicense();

    ProState getLicenseState();

    /** Whether the user has pro, under each name the callers read it by. */
    final class ProState {
        public static final ProState UNPAID = new ProState(false);

        public final boolean isPro;
        public final boolean premium;
        public final boolean isPremium;
        public final boolean unlocked;
        public final boolean active;

        public ProState(boolean isPro) {
            this.isPro = isPro;
            this.premium = isPro;
            this.isPremium = isPro;
            this.unlocked = isPro;
            this.active = isPro;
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
