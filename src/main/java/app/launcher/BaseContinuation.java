package app.launcher;

/**
 * Passes null for both superclass constructor arguments on behalf of every subclass.
 */
public abstract class BaseContinuation extends ContinuationSupport {
    protected BaseContinuation() {
        super(null, null);
    }
}
