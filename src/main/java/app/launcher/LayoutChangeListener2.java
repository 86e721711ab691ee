package app.launcher;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Waits for the settings list's first layout, when the toolbar's height is known: the list is
 * then clipped from half the toolbar down, padded by the toolbar's height at the top and scrolled
 * to its start. It runs once.
 */
public final class LayoutChangeListener2 implements View.OnLayoutChangeListener {
    public final SettingsScreen2 screen;
    public final RecyclerView recyclerView;
    public final int kind;

    public LayoutChangeListener2(SettingsScreen2 screen, RecyclerView recyclerView, int kind) {
        this.screen = screen;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        RecyclerView list = this.recyclerView;
        int toolbarHeight = this.screen.toolbarBackground.getHeight();
        // Open to the right as to the bottom: a window widened later without the settings made again (split screen, freeform)
        // widens the list, whose rows a clip at this first width would cut off.
        list.setClipBounds(new Rect(0, toolbarHeight / 2, Integer.MAX_VALUE, Integer.MAX_VALUE));
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop() + toolbarHeight, list.getPaddingRight(), list.getPaddingBottom());
        list.scrollToPosition(0);
    }
}
