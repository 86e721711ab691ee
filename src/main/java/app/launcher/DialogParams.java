package app.launcher;

/**
 * How a dialog sheet is laid out on screen: its width and height modes and the dialog it is
 * anchored to, if any.
 */
public final class DialogParams {
    public final int widthMode;
    public final int heightMode;
    public DialogBuilder host;

    public DialogParams(int widthMode, int heightMode, DialogBuilder host) {
        this.widthMode = widthMode;
        this.heightMode = heightMode;
        this.host = host;
    }
}
