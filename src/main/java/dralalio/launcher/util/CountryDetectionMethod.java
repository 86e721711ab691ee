package dralalio.launcher.util;

/**
 * Where the user's country was found: Google Play services (billing), the SIM or the mobile
 * network. Its serialized name is what the stored country ("code|method|millis") keeps.
 */
public enum CountryDetectionMethod {
    GOOGLE_PLAY_SERVICES("google_play_services"),
    SIM("sim"),
    NETWORK("network");

    private final String serialized;

    CountryDetectionMethod(String serialized) {
        this.serialized = serialized;
    }

    public final String getSerialized() {
        return this.serialized;
    }
}
