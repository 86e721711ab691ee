package app.launcher;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import dralalio.launcher.ui.MotionLayoutRubberBandChild;

/**
 * Fits a settings screen drawn behind the system bars: its header (the motion layout in the
 * rubber band) starts below the status bar, and its list ends above the navigation bar.
 */
public final class RubberBandListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final MotionLayoutRubberBandChild header;
    public final SettingsScreen2 screen;

    public RubberBandListener(int kind, MotionLayoutRubberBandChild header, SettingsScreen2 screen) {
        this.kind = kind;
        this.header = header;
        this.screen = screen;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        this.header.setPadding(this.header.getPaddingLeft(), bars.top, this.header.getPaddingRight(), this.header.getPaddingBottom());
        View list = this.screen.recyclerView;
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), bars.bottom);
        return insets;
    }
}
