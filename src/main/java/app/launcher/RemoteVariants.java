package app.launcher;

/**
 * The remote switch between the classic texts of the tip cards and their second ("v2") wording.
 */
public final class RemoteVariants {
    public static final String TIPS_V2_KEY = "use_tips_v2";

    private RemoteVariants() {
    }

    /** True when the remote configuration turns the second wording on; unset means classic. */
    public static boolean isVariantEnabled(RemoteConfigStore store) {
        return Boolean.TRUE.equals(store.getBoolean(TIPS_V2_KEY));
    }
}
