package app.launcher;

import android.view.ViewGroup;

/**
 * The kinds of TileFactory that no caller builds, word for word: 45 (only MediaHsiItem, which
 * nothing starts) and 48/49.
 */
public final class TileFactoryOrphans {
    public static IconSource createTile(int i, ViewGroup viewGroup, PreferenceStore preferenceStore, SurveyStepNine onboardingStepContainerFragmentCallback) {
        if (i == 45) {
            return new NotificationTileViewModel(preferenceStore, viewGroup);
        }
        if (i == 48) {
            // Kinds 48 and 49 share PagedTileState and differ only in the boolean flag.
            return new PagedTileState(preferenceStore, viewGroup, false);
        }
        if (i == 49) {
            return new PagedTileState(preferenceStore, viewGroup, true);
        }
        throw new IllegalArgumentException("No case " + i);
    }
}
