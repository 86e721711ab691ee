package app.launcher;

import android.view.View;

/**
 * Readies the home list before the search screen opens over it (PullDownTouchListener's pull-up
 * to search).
 */
public interface SearchOpener {
    void openSearch(View view);
}
