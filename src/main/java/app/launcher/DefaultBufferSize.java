/*
 * Supplies a fixed default buffer size of 512 bytes.
 */
package app.launcher;

public abstract class DefaultBufferSize {

    public static int getDefaultBufferSize() {
        return 512;
    }
}
