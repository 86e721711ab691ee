package app.launcher;

import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

/**
 * A row of the community page: 0 opens the press kit, 1 shares the user's invite link through
 * the system's share sheet.
 */
public final class PressKitClickListener implements ClickCallback {
    public final CommunityPrefScreen screen;
    public final int kind;

    public PressKitClickListener(CommunityPrefScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(ButtonState state) {
        Intent intent;
        switch (this.kind) {
            case 0:
                Analytics.logEvent("pref_press_kit");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.screen.context.getString(R.string.press_kit_link)));
                break;
            default:
                Analytics.logEvent("pref_invite_friend");
                // Nobody signed in, or the backend not reached or refusing: shown as the invite dialog's Invite shows it.
                String link = ((InviteAcceptPresenter) this.screen.inviteUrls).getInviteLinkOrReport();
                if (link == null) {
                    return true;
                }
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, link);
                intent = Intent.createChooser(send, this.screen.context.getText(R.string.invite_a_friend));
                break;
        }
        AndroidCompat.startActivityOrShowError(intent, this.screen.context, state.view);
        return true;
    }
}
