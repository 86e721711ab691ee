package app.launcher;

import java.io.File;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * The launcher's orderings, chosen by case: 4 and 5 order event files (by name, which carries the
 * creation counter, and by age), 15 orders items by key, 16 is the smart sort (letter by letter, and in a
 * letter the most used first, by the usage level MostUsedAppsLoader wrote into the item's
 * sortIndex, then by label), 17 the
 * alphabetical sort, 18 orders widget records by key and 25 orders field infos by size.
 */
public final class ItemComparator<T> implements Comparator<T> {
    private static Locale locale;
    private static Collator collator;
    private static Collator letters;

    /**
     * The collator of the device's language as it is now (it can change while the launcher runs):
     * by letter and accent, or by letter only (Swedish tells Å, Ä and Ö apart from A and O, English does not).
     */
    static synchronized Collator collator(boolean lettersOnly) {
        if (!Locale.getDefault().equals(locale)) {
            locale = Locale.getDefault();
            collator = Collator.getInstance(locale);
            collator.setStrength(Collator.SECONDARY);
            letters = Collator.getInstance(locale);
            letters.setStrength(Collator.PRIMARY);
        }
        return lettersOnly ? letters : collator;
    }

    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(T a, T b) {
        switch (kind) {
            case 4:
                return ((File) a).getName().compareTo(((File) b).getName());
            case 5: {
                int byAge = Long.compare(((File) a).lastModified(), ((File) b).lastModified());
                return byAge != 0 ? byAge : ((File) a).getName().compareTo(((File) b).getName());
            }
            case 15:
            case 18:
                return Integer.compare(((AppItem) a).itemKey.id, ((AppItem) b).itemKey.id);
            case 16: {
                // Letter by letter as the alphabetical sort (the scroller's sections), and in a letter
                // by usage level (iconResId, the item's sortIndex, 0 while it has none): higher first.
                int byLetter = collator(true).compare(SizeSpec.of(String.valueOf(((AppItem) a).label)).key,
                        SizeSpec.of(String.valueOf(((AppItem) b).label)).key);
                int byUse = Integer.compare(((AppItem) b).iconResId, ((AppItem) a).iconResId);
                return byLetter != 0 ? byLetter : byUse != 0 ? byUse : byLabel((AppItem) a, (AppItem) b);
            }
            case 17:
                return byLabel((AppItem) a, (AppItem) b);
            case 25:
                return Integer.compare(((FieldInfo) a).size, ((FieldInfo) b).size);
            default:
                throw new IllegalArgumentException("Unknown ordering " + kind);
        }
    }

    private static int byLabel(AppItem a, AppItem b) {
        int byLabel = collator(false).compare(a.label, b.label);
        // Then by key, its type too: an app and a pinned shortcut can share an id (and a label).
        int byId = Integer.compare(a.itemKey.id, b.itemKey.id);
        return byLabel != 0 ? byLabel : byId != 0 ? byId : Integer.compare(a.itemKey.type, b.itemKey.type);
    }
}
