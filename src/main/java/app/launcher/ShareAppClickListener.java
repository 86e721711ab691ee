/*
 * Handles a long press on a community row: it logs an analytics event and builds either a view
 * intent for a link string or a share chooser with the app's store link. It then starts that
 * intent through AndroidCompat, passing the pressed view for any error.
 */
package app.launcher;

import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

/**
 * A row of the community page: 0 opens the blog on Medium, 1 shares the app's store page through
 * the system's share sheet.
 */
public final class ShareAppClickListener implements ClickCallback {
    public final CommunityPrefScreen screen;
    public final int kind;

    public ShareAppClickListener(CommunityPrefScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(ButtonState state) {
        Intent intent;
        switch (this.kind) {
            case 0:
                Analytics.logEvent("pref_medium");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.screen.context.getString(R.string.medium_link)));
                break;
            default:
                Analytics.logEvent("pref_share");
                // Every kind other than 0 shares. The text is the store page for the running
                // package, so it follows whatever package name the build has.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.screen.context.getPackageName());
                intent = Intent.createChooser(send, this.screen.context.getText(R.string.pref_share));
                break;
        }
        AndroidCompat.startActivityOrShowError(intent, this.screen.context, state.view);
        // True consumes the long press.
        return true;
    }
}
