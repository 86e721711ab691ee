package app.launcher;

/**
 * An app while the most-used ranking runs: its decayed score, counted launches, the earliest time
 * the next launch counts, and the level its score gives.
 */
public final class RankedApp {
    public final MostUsedAppsLoader owner;
    public final AppItem app;
    public float score;
    public int hits;
    public long nextUpdate;
    public int level;

    public RankedApp(MostUsedAppsLoader owner, AppItem app) {
        this.owner = owner;
        this.app = app;
    }
}
