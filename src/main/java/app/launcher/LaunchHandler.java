package app.launcher;

import android.view.View;

/**
 * Opens what a launcher action loaded at the view it was tapped on (AssistActionItem 24: the
 * recent items its invokeSuspend loads). How that list is shown is not in these sources.
 */
public final class LaunchHandler {
    public void dispatchLaunch(AppItem item, PrivateSpaceSettings host, ListItem3 listItem, View view) {
        throw new UnsupportedOperationException("Opening the recent items of launcher action 24 is not in these sources");
    }
}
