package app.launcher;

import android.view.WindowInsets;

/** Platform insets on API 30 and later (androidx's Impl30): the insets of the system bars. */
public class Api30Impl extends Api29Impl {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);

    public Api30Impl(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    @Override
    public Insets getInsets() {
        android.graphics.Insets insets = platformInsets.getInsets(WindowInsets.Type.systemBars());
        return Insets.of(insets.left, insets.top, insets.right, insets.bottom);
    }
}
