package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * One message of a conversation notification: the sender's picture and name (text) and the
 * message (subtext).
 */
public final class ConversationItem {
    public final Drawable icon;
    public final CharSequence text;
    public final CharSequence subtext;

    public ConversationItem(Drawable icon, CharSequence text, CharSequence subtext) {
        this.icon = icon;
        this.text = text;
        this.subtext = subtext;
    }
}
