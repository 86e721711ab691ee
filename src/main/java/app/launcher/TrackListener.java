package app.launcher;

/**
 * A row that refers to a {@link Track2} variable and is told when that variable is settled or its
 * definition replaced, so it can substitute it.
 */
public interface TrackListener {
    /** The variable now has its final value (track.position); the row folds it in. */
    void onFinished(TrackContext context, Track2 track, boolean removeFromDefinition);

    /** The variable is now defined by the given row; this row substitutes that definition. */
    void onRemoved(TrackContext context, TrackListener definition, boolean removeFromDefinition);
}
