package app.launcher;

/**
 * A once-completing future ({@link ResultStateBase}) that can say what it is still waiting for;
 * {@link #toString()} shows that while it is pending.
 */
public abstract class ResolvableFutureBase extends ResultStateBase {
    /** What the pending future waits for, for its string form. */
    public abstract String describe();

    @Override
    public String toString() {
        return super.toString() + (isDone() ? "[status=SUCCESS]" : "[status=PENDING, info=[" + describe() + "]]");
    }
}
