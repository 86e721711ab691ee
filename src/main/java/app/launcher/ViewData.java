package app.launcher;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * What a notification's tile shows when it shows the notification in full (ViewDataBuilder makes
 * it once per item): its title and text, its icon and, for a conversation, the app's icon beside
 * it, the messages, the action chips, the offered replies and the reply the user can type.
 */
public final class ViewData {
    public final CharSequence text;
    public final CharSequence subtext;
    public final Drawable icon;
    public final Drawable secondaryIcon;
    public final CharSequence contentDescription;
    public final List conversationItems;
    public final List replyChoices;
    public final ReplyPrompt replyPrompt;
    public final ActiveEntry activeEntry;
    /** A group summary's summary text (EXTRA_SUMMARY_TEXT: an account, "+3 more"), which heads its held group. */
    public final CharSequence summaryText;

    public ViewData(CharSequence text, CharSequence subtext, Drawable icon, Drawable secondaryIcon, CharSequence contentDescription,
            List conversationItems, List replyChoices, ReplyPrompt replyPrompt, ActiveEntry activeEntry, CharSequence summaryText) {
        this.text = text;
        this.subtext = subtext;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.contentDescription = contentDescription;
        this.conversationItems = conversationItems;
        this.replyChoices = replyChoices;
        this.replyPrompt = replyPrompt;
        this.activeEntry = activeEntry;
        this.summaryText = summaryText;
    }
}
