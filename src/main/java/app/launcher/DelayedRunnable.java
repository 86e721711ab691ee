/*
 * Runnable that calls one of two DelayedTarget methods chosen by kind. A kind of 0 runs
 * applyWidgets(false), and any other value runs applyMedia.
 */
package app.launcher;

public final class DelayedRunnable implements Runnable {

    public final int kind;
    public final DelayedTarget target;

    public DelayedRunnable(DelayedTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.applyWidgets(false);
                return;
            default:
                this.target.applyMedia();
                return;
        }
    }
}
