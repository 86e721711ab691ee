/*
 * Callback that receives two untyped values in a single call.
 */
package app.launcher;

public interface PairConsumer {
    void accept(Object first, Object second);
}
