package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The credits screen as its list load (BackgroundTaskLambda2 case 13) sees it: the remote config it
 * reads the names from, the row factory and tap pattern of the name rows, the home screen's layout
 * measures, the running row number and the row count of the last build.
 */
public abstract class CreditsListBuilder extends ScopedNode {
    public CreditsConfig remoteConfig;
    public CreditRowFactory rowFactory;
    public HapticEffect clickListener;
    public final ScaleSpec layoutMetrics;
    public int nextPosition;
    public ListSize listSize;

    public CreditsListBuilder(NodeDependencies store, Destination key, int[] ids, int i) {
        super(store, key, ids, i);
        this.layoutMetrics = this.currentFolder;
    }

    /** Takes the screen's remote config, name-row factory and tap pattern (from its constructor). */
    public final void bindSources(RemoteConfigStore config, RowFactory rows, HapticEffect haptic) {
        this.remoteConfig = config::getStringList;
        this.rowFactory = rows;
        this.clickListener = haptic;
    }

    /**
     * Adds a role's heading and one row per entry (none when entries is empty); the rows are
     * numbered on from nextPosition, which is left after the last of them.
     */
    public static void addSection(CreditsListBuilder builder, ArrayList rows, int titleId, List entries) {
        CreditsScreen screen = (CreditsScreen) builder;
        screen.rowIndex = builder.nextPosition;
        CreditsScreen.addEntries(screen, rows, titleId, entries);
        builder.nextPosition = screen.rowIndex;
    }
}
