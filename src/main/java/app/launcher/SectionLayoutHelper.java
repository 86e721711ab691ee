package app.launcher;

import android.view.View;

/**
 * Gives the feel of the side scrollbar: a tick each time the finger moves onto another section
 * and when it lets go.
 */
public interface SectionLayoutHelper {
    void resetLayout(View view);
}
