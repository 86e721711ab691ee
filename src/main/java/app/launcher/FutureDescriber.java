/*
 * Gives a future a debug description by naming the tag of the completer it refers to, or by
 * reporting that the completer has been collected.
 */
package app.launcher;

public final class FutureDescriber extends ResolvableFutureBase {
    public final CompleterFuture ref;

    public FutureDescriber(CompleterFuture future) {
        this.ref = future;
    }

    @Override
    public final String describe() {
        // Null here means the reference has been cleared, so there is no tag to report.
        CompleterCleaner completer = (CompleterCleaner) this.ref.referent.get();
        if (completer != null) {
            return CoreUtils.concat3("tag=[", String.valueOf(completer.tag), "]");
        }
        return "Completer object has been garbage collected, future will fail soon";
    }
}
