package app.launcher;

/**
 * The continuation a suspending transform resumes; it declares no members.
 */
public interface TransformContinuation {
}
