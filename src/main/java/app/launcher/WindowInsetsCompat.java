/*
 * Wraps platform WindowInsets in an implementation chosen by SDK level (30+, 29, 28, or older) and
 * reads the four sides of the insets through that implementation. When the host view is attached,
 * the factory also passes in the root insets and the root view. Equality and hashing delegate to
 * the implementation, and a static helper shrinks an Insets value side by side.
 */
package app.launcher;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsCompat {
    public static WindowInsetsCompat CONSUMED;
    public final WindowInsetsImpl mImpl;

    static {
        // Only SDK 30 and above get their own consumed instance; all older levels share the base
        // one.
        if (Build.VERSION.SDK_INT >= 30) {
            CONSUMED = Api30Impl.CONSUMED;
        } else {
            CONSUMED = WindowInsetsImpl.CONSUMED;
        }
    }

    /**
     * Checks run from the highest SDK down, so the first match wins: on SDK 29 the 30 test fails
     * and Api29Impl is used.
     */
    public WindowInsetsCompat(WindowInsets insets) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            this.mImpl = new Api30Impl(this, insets);
            return;
        }
        if (sdk >= 29) {
            this.mImpl = new Api29Impl(this, insets);
            return;
        }
        if (sdk >= 28) {
            this.mImpl = new Api28Impl(this, insets);
            return;
        }
        this.mImpl = new LegacyImpl(this, insets);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(View host, WindowInsets insets) {
        Objects.requireNonNull(insets);
        WindowInsetsCompat compat = new WindowInsetsCompat(insets);
        // Root insets and the root view exist only once the view is attached, so a null or
        // detached host leaves the implementation without them.
        if (host != null && host.isAttachedToWindow()) {
            WindowInsetsCompat rootWindowInsets = RootInsetsHelper.getRootWindowInsets(host);
            compat.mImpl.setRootWindowInsets(rootWindowInsets);
            compat.mImpl.setRootView(host.getRootView());
        }
        return compat;
    }

    public final WindowInsets toWindowInsets() {
        WindowInsetsImpl windowInsetsImpl = this.mImpl;
        // Only implementations that hold platform insets can return them; any other implementation
        // yields null.
        if (windowInsetsImpl instanceof WindowInsetsHolder) {
            return ((WindowInsetsHolder) windowInsetsImpl).platformInsets;
        }
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsCompat)) {
            return false;
        }
        WindowInsetsCompat that = (WindowInsetsCompat) o;
        return Objects.equals(this.mImpl, that.mImpl);
    }

    @Override
    public final int hashCode() {
        WindowInsetsImpl windowInsetsImpl = this.mImpl;
        // Handles a null implementation so that it agrees with equals, which compares the same
        // field through Objects.equals.
        return windowInsetsImpl == null ? 0 : windowInsetsImpl.hashCode();
    }

    public final int getBottom() {
        return this.mImpl.getInsets().bottom;
    }

    public final int getLeft() {
        return this.mImpl.getInsets().left;
    }

    public final int getRight() {
        return this.mImpl.getInsets().right;
    }

    public final int getTop() {
        return this.mImpl.getInsets().top;
    }

    // Shrinks each side by the given amount, clamped at zero; returns the same instance when nothing changes.
    public static Insets inset(Insets insets, int left, int top, int right, int bottom) {
        // Example: insets (10,20,10,0) reduced by (4,25,0,3) give (6,0,10,0), because top and
        // bottom clamp at zero.
        int left2 = Math.max(0, insets.left - left);
        int top2 = Math.max(0, insets.top - top);
        int right2 = Math.max(0, insets.right - right);
        int bottom2 = Math.max(0, insets.bottom - bottom);
        if (left2 == insets.left && top2 == insets.top && right2 == insets.right && bottom2 == insets.bottom) {
            return insets;
        }
        return Insets.of(left2, top2, right2, bottom2);
    }

    /**
     * Backs the wrapper with the base implementation and no platform insets.
     */
    public WindowInsetsCompat() {
        this.mImpl = new WindowInsetsImpl(this);
    }
}
