package app.launcher;

/**
 * The kind of a changelog entry's video (SelectedValue.kindCode), which the video sheet's content
 * binder (ViewActionOrphans kind 3) receives with the video's address; it keeps the stored code.
 */
public final class VideoKind extends PriceInfo {
    public final int code;

    private VideoKind(int code) {
        this.code = code;
    }

    /** The kind stored as code. */
    public static VideoKind fromCode(int code) {
        return new VideoKind(code);
    }
}
