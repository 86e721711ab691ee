package app.launcher;

import android.view.View;

/**
 * Hands out the view bound for an adapter position (a recycler's view for that position).
 */
public interface ViewProvider {
    View getViewAt(int position);
}
