package app.launcher;

/**
 * The back action of an activity's own back dispatcher when no callback takes the press: the
 * activity finishes, with its exit transition. kind is the caller's tag for the action.
 */
public final class ActivityAction implements Runnable {
    public final ComponentActivityBase activity;
    public final int kind;

    public ActivityAction(ComponentActivityBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finishAfterTransition();
    }
}
