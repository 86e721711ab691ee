/*
 * Long-pressing a community page row logs an analytics event named after the link it picks, then
 * opens that link's string resource as a view intent from the screen's context, anchored on the
 * pressed view.
 */
package app.launcher;

import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

/**
 * A row of the community page: 0 opens the Twitter account, 1 the Instagram account, 2 the translation project.
 */
public final class SocialClickListener implements ClickCallback {
    public final CommunityPrefScreen screen;
    public final int kind;

    public SocialClickListener(CommunityPrefScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(ButtonState state) {
        String event;
        String link;
        // Kinds 0 and 1 pick the two social accounts; any other kind, not only 2, falls to the
        // translations link.
        switch (this.kind) {
            case 0:
                event = "pref_twitter";
                link = this.screen.context.getString(R.string.twitter_link);
                break;
            case 1:
                event = "pref_instagram";
                link = this.screen.context.getString(R.string.instagram_link);
                break;
            default:
                event = "pref_translations";
                link = this.screen.context.getString(R.string.translations_link);
                break;
        }
        Analytics.logEvent(event);
        AndroidCompat.startActivityOrShowError(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), this.screen.context, state.view);
        // Returns true once the launch has been tried, which marks the long press as handled.
        return true;
    }
}
