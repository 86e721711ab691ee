package app.launcher;

/**
 * A shortcut's value and the qualifiers it is reported under (ShareShortcutHandler): as a share
 * target or as a shortcut.
 */
public final class ShortcutTarget {
    public static final Qualifier SHARE = new Qualifier(SettingCategory.META, "share");
    public static final Qualifier SHORTCUT = new Qualifier(SettingCategory.META, "shortcut");
    public static final ShortcutTargetCompanion Companion = new ShortcutTargetCompanion();

    public final String value;

    public ShortcutTarget(String value) {
        this.value = value;
    }
}
