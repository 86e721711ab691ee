package app.launcher;

/**
 * Texts of a link action: the address opened for the first kind of click (text) and for the
 * other (content).
 */
public final class ActionInfo {
    public final String text;
    public final String content;

    public ActionInfo(String text, String content) {
        this.text = text;
        this.content = content;
    }
}
