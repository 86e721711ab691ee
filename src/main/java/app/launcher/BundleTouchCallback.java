/*
 * NoTouchCallback subclass, built with a fixed second argument of 4, that carries a BundleBuffer
 * item.
 */
package app.launcher;

public final class BundleTouchCallback extends NoTouchCallback {
    public final BundleBuffer item;

    public BundleTouchCallback(int i, BundleBuffer bundleBuffer) {
        super(i, 4);
        this.item = bundleBuffer;
    }
}
