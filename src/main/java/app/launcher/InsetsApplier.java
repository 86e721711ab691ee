package app.launcher;

import android.view.View;

/**
 * Applies window insets to a view (as androidx's OnApplyWindowInsetsListener does) and returns the
 * insets to pass on.
 */
public interface InsetsApplier {
    WindowInsetsCompat applyPadding(View view, WindowInsetsCompat insets);
}
