package app.launcher;

import java.util.Comparator;

/**
 * A sort order; kind picks what it orders. Kind 7: the entries of a notification batch, the most
 * important notification first. Kinds 20 and 21: the licences screen's library and font rows
 * (LicenseInfo), by title.
 * Kind 1: the changelog's entries (EntryListBuilder.Entry), newest release first.
 * Kind 8: the agenda's weather strip tiles (CalendarItem), by time.
 * Kind 12: the deep search engines (LauncherService), by keyword.
 * Kind 16: the font chooser's imported font files besides the selected one (File), by name.
 */
public final class SortKeyFunction implements Comparator {
    public final int kind;

    public SortKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (this.kind == 20 || this.kind == 21) {
            return String.CASE_INSENSITIVE_ORDER.compare(((LicenseInfo) first).title, ((LicenseInfo) second).title);
        }
        if (this.kind == 1) {
            return Integer.compare(((EntryListBuilder.Entry) second).versionCode, ((EntryListBuilder.Entry) first).versionCode);
        }
        if (this.kind == 12) {
            return ((LauncherService) first).key.compareTo(((LauncherService) second).key);
        }
        if (this.kind == 16) {
            return ((java.io.File) first).getName().compareToIgnoreCase(((java.io.File) second).getName());
        }
        if (this.kind == 8) {
            return Long.compare(((CalendarItem) first).timeMillis, ((CalendarItem) second).timeMillis);
        }
        if (this.kind != 7) {
            throw new IllegalStateException("No sort order of kind " + this.kind);
        }
        return ((NotificationEntry) first).item.compareByImportance(((NotificationEntry) second).item);
    }
}
