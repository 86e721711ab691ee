package app.launcher;

import android.view.WindowInsets;

/** Platform insets on API 28 (androidx's Impl28). */
public class Api28Impl extends LegacyImpl {
    public Api28Impl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
