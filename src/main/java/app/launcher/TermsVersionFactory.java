package app.launcher;

/**
 * Finds the terms-of-service version (ActionListener) stored or configured under a code.
 */
public final class TermsVersionFactory {
    private TermsVersionFactory() {
    }

    /** The version whose code is code; null for null or a code no version has. */
    public static ActionListener fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (ActionListener version : ActionListener.values()) {
            if (version.code.equals(code)) {
                return version;
            }
        }
        return null;
    }
}
