package dralalio.launcher.icon.anycon_voting;

/**
 * One app the user voted an anycons icon for; the vote lists join these by the app's label.
 */
public final class AppVoteRecord {
    public final String appLabel;

    public AppVoteRecord(String appLabel) {
        this.appLabel = appLabel;
    }
}
