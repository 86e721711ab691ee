package app.launcher;

/**
 * A rollout the app is part of, as Remote Config hands it to crash reporting; equality covers
 * every field of the concrete assignment.
 */
public abstract class RolloutAssignmentBase {
}
