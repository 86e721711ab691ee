package app.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The views of one message row of a conversation in a notification tile (kept as the row's tag):
 * the sender's picture, the sender's name and the message.
 */
public final class ConversationTag {
    public final AppAction appAction;
    public final ImageView avatar;
    public final TextView nameText;
    public final TextView messageText;

    public ConversationTag(AppAction appAction, View row) {
        this.appAction = appAction;
        this.avatar = (ImageView) row.findViewById(R.id.icon_image_view);
        this.nameText = (TextView) row.findViewById(R.id.header_text_view);
        this.messageText = (TextView) row.findViewById(R.id.content_text_view);
    }
}
