package app.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The changelog's entries (the advanced settings' "What is new" row): each change of a release, by
 * the release's version code, shown as a video sheet (SelectedValue). The changes stand in CHANGES;
 * no release's changes stand in these sources or their resources, so it holds none.
 */
public final class EntryListBuilder {
    static final List<Entry> CHANGES = Collections.emptyList();

    /**
     * The entries to list. The call also hands the pro state, the onboarding manager and the
     * feature sheets' sources; no stored change depends on them.
     */
    public static List buildEntries(boolean pro, ForecastCache onboarding, Object primarySource, Object secondarySource) {
        return new ArrayList<>(CHANGES);
    }

    /** One change: the version code of its release and its sheet. */
    public static final class Entry {
        public final int versionCode;
        public final SelectedValue change;

        public Entry(int versionCode, SelectedValue change) {
            this.versionCode = versionCode;
            this.change = change;
        }
    }
}
