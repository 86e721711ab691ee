package app.launcher;

import android.content.SharedPreferences;

/**
 * The icon voting as the app holds it (Koin singleton, ProviderFactory3 case 23): the votes cast and
 * the voted-elsewhere flag live in {@link #votingPreferences}, the round's size comes from the remote
 * config, and vote uploads go through {@link #client}.
 */
public final class VotingResultsSource implements ThemeAction, FolderRepository {
    public final RemoteConfigStore remoteConfig;
    public final SharedPreferences votingPreferences;
    public final HttpClientHolder client;

    public VotingResultsSource(RemoteConfigStore remoteConfig, SharedPreferences votingPreferences, HttpClientHolder client, Defaults defaults, TokenClient tokenClient, kotlinx.serialization.json.Json json) {
        this.remoteConfig = remoteConfig;
        this.votingPreferences = votingPreferences;
        this.client = client;
    }

    /** How many votes each user may cast in the running round; 0 while no round runs. */
    public final long getVoteCount() {
        Long count = this.remoteConfig.getLong("anycons_voting_vote_count");
        return count != null ? count : 0L;
    }
}
