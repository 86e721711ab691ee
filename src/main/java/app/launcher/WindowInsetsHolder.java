/*
 * Reads the system window insets from a wrapped platform WindowInsets. Equality and hash follow
 * that wrapped object, not the four inset values the base class compares.
 */
package app.launcher;

import android.view.WindowInsets;

import java.util.Objects;

/**
 * Insets that wrap the platform's WindowInsets (androidx's Impl20): the system window insets are
 * read from them.
 */
public class WindowInsetsHolder extends WindowInsetsImpl {
    public final WindowInsets platformInsets;

    public WindowInsetsHolder(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host);
        this.platformInsets = platformInsets;
    }

    @Override
    public Insets getInsets() {
        return Insets.of(platformInsets.getSystemWindowInsetLeft(), platformInsets.getSystemWindowInsetTop(),
                platformInsets.getSystemWindowInsetRight(), platformInsets.getSystemWindowInsetBottom());
    }

    @Override
    public boolean equals(Object o) {
        // Only another holder can be equal. A plain WindowInsetsImpl with the same left, top,
        // right and bottom is not.
        return o instanceof WindowInsetsHolder && Objects.equals(platformInsets, ((WindowInsetsHolder) o).platformInsets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(platformInsets);
    }
}
