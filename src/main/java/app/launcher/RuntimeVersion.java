package app.launcher;

/**
 * The major version of the Java runtime: 8 for "1.8.0_x", 17 for "17.0.2"; 6 when it can't be told.
 */
public final class RuntimeVersion {
    public static final int major = parse(System.getProperty("java.version"));

    private RuntimeVersion() {
    }

    static int parse(String version) {
        if (version == null) {
            return 6;
        }
        String[] parts = version.split("[._-]");
        try {
            int first = Integer.parseInt(parts[0]);
            // "1.8" style names the major version second
            return first == 1 && parts.length > 1 ? Integer.parseInt(parts[1]) : first;
        } catch (NumberFormatException e) {
            return 6;
        }
    }
}
