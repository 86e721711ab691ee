package app.launcher;

/**
 * ShortcutTarget's static part.
 */
public final class ShortcutTargetCompanion {
    /** The value under the qualifier's prefix, "prefix.value", as QualifiedNames builds it. */
    public static String qualifiedName(String value, Qualifier qualifier) {
        return QualifiedNames.qualifiedName(value, qualifier);
    }
}
