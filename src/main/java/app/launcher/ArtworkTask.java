package app.launcher;

import kotlinx.coroutines.Job;

/** The player card's running artwork load (MediaHsiItem.artworkJob); cleared with the artwork. */
public final class ArtworkTask {
    public final Job job;

    public ArtworkTask(Job job) {
        this.job = job;
    }
}
