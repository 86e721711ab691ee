package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The layout manager of the home list: a vertical list that holds still while the side alphabet
 * scrollbar positions it (scrollLocked), so a fling or a drag of the list itself cannot move it
 * away from the chosen section.
 */
public class HomeListLayoutManager extends LinearLayoutManager {
    public boolean scrollLocked;

    public HomeListLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return !scrollLocked && super.canScrollVertically();
    }
}
