package app.launcher;

/**
 * The text a notification shows in the launcher (NotificationItem.getContent): its title, its body
 * (never null, empty when there is none) and, when the notification shows its time, the relative
 * time since it was posted.
 */
public final class ContentText {
    public final String text;
    public final CharSequence subtext;
    public final RelativeTimeFormatter timeFormatter;

    public ContentText(String text, CharSequence subtext, RelativeTimeFormatter timeFormatter) {
        this.text = text;
        this.subtext = subtext;
        this.timeFormatter = timeFormatter;
    }

    @Override
    public String toString() {
        return "ContentText(text=" + this.text + ", subtext=" + this.subtext + ")";
    }
}
