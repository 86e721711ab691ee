package app.launcher;

/**
 * Presence checks of an {@link OperatorRegistry}: an operator text is known in a tier when that
 * tier's lookup finds an operator for it.
 */
public final class RegistryChecks {
    private RegistryChecks() {
    }

    public static boolean hasPrimary(OperatorRegistry registry, String key) {
        return registry.getPrimaryEntry(key) != null;
    }

    public static boolean hasSecondary(OperatorRegistry registry, String key) {
        return registry.getSecondaryEntry(key) != null;
    }

    public static boolean hasTertiary(OperatorRegistry registry, String key) {
        return registry.getTertiaryEntry(key) != null;
    }
}
