package app.launcher;

import android.view.WindowInsets;

/** Platform insets on API 29 (androidx's Impl29): the system window insets come as one object. */
public class Api29Impl extends Api28Impl {
    public Api29Impl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    @Override
    public Insets getInsets() {
        android.graphics.Insets insets = platformInsets.getSystemWindowInsets();
        return Insets.of(insets.left, insets.top, insets.right, insets.bottom);
    }
}
