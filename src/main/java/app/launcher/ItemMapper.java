package app.launcher;

/**
 * Turns stored shortcut rows into the model's shortcut items (CheckItem).
 */
public final class ItemMapper {
    public final AppInfoBuilder builder;
    public final ShortcutIconResolver2 resolver;
    public final IconState iconState;

    public ItemMapper(AppInfoBuilder builder, ShortcutIconResolver2 resolver, IconState iconState) {
        this.builder = builder;
        this.resolver = resolver;
        this.iconState = iconState;
    }

    public final AppItem map(ShortcutRecord record) {
        return new CheckItem(record, this.builder, this.resolver, this.iconState);
    }

    /**
     * A full Shortcut row: its item is built from the columns a shortcut entry keeps.
     */
    public final AppItem map(IconRecord record) {
        return map(toRecord(record));
    }

    /** The columns of a full Shortcut row that a shortcut entry keeps. */
    public static ShortcutRecord toRecord(IconRecord record) {
        return new ShortcutRecord(record.id, record.packageName, record.className, record.user, record.shortcutId,
                record.launchIntents, record.label, record.normalizedLabel, record.sectionLabel, record.flags,
                record.type, record.usage, record.customIconId);
    }
}
