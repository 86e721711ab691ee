package app.launcher;

/**
 * Scores one candidate for a match: 1 when it fits, 0 when it does not.
 */
public interface MatchScorer {
    int matchScore(Object candidate);
}
