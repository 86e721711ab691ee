package app.launcher;

/**
 * Whether cancelled futures record a cause (the system property
 * "guava.concurrent.generate_cancellation_cause"); without it the shared causeless results are
 * used.
 */
public final class RuntimeOptions {
    public static final boolean enabled =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));

    private RuntimeOptions() {
    }
}
