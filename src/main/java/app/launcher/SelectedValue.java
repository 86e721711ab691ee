package app.launcher;

/**
 * A changelog entry shown as a video sheet: its title and message, the kind code and address of its
 * video, and the blog post address (value) its learn-more action opens.
 */
public final class SelectedValue {
    public final int titleRes;
    public final int messageRes;
    public final int kindCode;
    public final String videoUrl;
    public final String value;

    public SelectedValue(int titleRes, int messageRes, int kindCode, String videoUrl, String value) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.kindCode = kindCode;
        this.videoUrl = videoUrl;
        this.value = value;
    }
}
