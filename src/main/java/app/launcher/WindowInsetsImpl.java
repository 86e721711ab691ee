package app.launcher;

import android.view.View;

/**
 * The insets behind a WindowInsetsCompat without platform insets (androidx's WindowInsetsCompat.Impl):
 * no side is inset. Subclasses read the platform's insets for their API level.
 */
public class WindowInsetsImpl {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat();
    public final WindowInsetsCompat host;
    public WindowInsetsCompat rootWindowInsets;
    public View rootView;

    public WindowInsetsImpl(WindowInsetsCompat host) {
        this.host = host;
    }

    /** The system window insets. */
    public Insets getInsets() {
        return Insets.of(0, 0, 0, 0);
    }

    /**
     * The insets of the given types (a mask of androidx's WindowInsetsCompat.Type bits). Only the
     * system window insets are known here; they cover the system bars (status bars 1, navigation
     * bars 2, caption bar 4), so a mask without those bits gets no insets.
     */
    public Insets getInsets(int typeMask) {
        return (typeMask & 7) != 0 ? getInsets() : Insets.of(0, 0, 0, 0);
    }

    public void setRootWindowInsets(WindowInsetsCompat rootWindowInsets) {
        this.rootWindowInsets = rootWindowInsets;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsImpl)) {
            return false;
        }
        Insets insets = getInsets();
        Insets other = ((WindowInsetsImpl) o).getInsets();
        return insets.left == other.left && insets.top == other.top && insets.right == other.right && insets.bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        Insets insets = getInsets();
        return ((insets.left * 31 + insets.top) * 31 + insets.right) * 31 + insets.bottom;
    }
}
