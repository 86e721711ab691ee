/*
 * Single-method contract for something that can be cancelled.
 */
package app.launcher;

public interface Cancellable2 {

    void cancel();
}
