/*
 * A view listener whose progress callback ignores every view and value.
 */
package app.launcher;

import android.view.View;

public final class EmptyViewListener extends ViewListener {
    @Override
    public final void onViewProgress(View view, float value) {
    }
}
