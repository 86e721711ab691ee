package app.launcher;

import java.util.List;

/**
 * Argument checks of the script runtime's built-in operations.
 */
public final class ArgChecks {
    private ArgChecks() {
    }

    /** Throws unless the operation got exactly {@code count} arguments. */
    public static void checkArgs(int count, String operation, List args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", operation, count, args.size()));
        }
    }
}
