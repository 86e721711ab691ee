/*
 * Turns a tap on a row of the community page into an analytics event and a view intent for the
 * link that the row's kind picks. The intent is started through AndroidCompat, which is handed the
 * pressed row's view for its error case.
 */
package app.launcher;

import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

/**
 * A row of the community page: 0 opens the Discord server, 1 the Telegram group, 2 the app's page in the store to rate it.
 */
public final class LinkClickListener implements ClickCallback {
    public final CommunityPrefScreen screen;
    public final int kind;

    public LinkClickListener(CommunityPrefScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(ButtonState state) {
        String event;
        String link;
        switch (this.kind) {
            case 0:
                event = "pref_discord";
                link = this.screen.context.getString(R.string.discord_link);
                break;
            case 1:
                event = "pref_telegram";
                link = this.screen.context.getString(R.string.telegram_discussion_group_link);
                break;
            // Any kind other than 0 or 1 lands here, so the rate row is the fallback; its market
            // link carries this app's own package name.
            default:
                event = "pref_rate";
                link = "market://details?id=" + this.screen.context.getPackageName();
                break;
        }
        Analytics.logEvent(event);
        AndroidCompat.startActivityOrShowError(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), this.screen.context, state.view);
        return true;
    }
}
