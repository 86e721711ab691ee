package app.launcher;

import android.view.WindowInsets;

/** Platform insets below API 28 (androidx's Impl21). */
public class LegacyImpl extends WindowInsetsHolder {
    public LegacyImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
