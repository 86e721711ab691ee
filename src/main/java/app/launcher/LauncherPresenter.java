/*
 * Contract for a launcher menu presenter: view attachment, entry drag rules, events, selection,
 * section visibility and refresh.
 */
package app.launcher;

import android.content.Context;

public interface LauncherPresenter {
    void attachView(Context context, LauncherMenu menuHost);

    boolean canDrop(MenuEntry menu);

    boolean canMove(MenuEntry menu);

    void handleEvent(PresenterEvent event);

    void setSelected(LauncherMenu menuHost, boolean selected);

    boolean shouldShow(MenuSection section);

    void refresh();

    boolean isReady();
}
