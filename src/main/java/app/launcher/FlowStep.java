package app.launcher;

/**
 * A step of a flow run by the suspending function runner.
 */
public interface FlowStep {
}
