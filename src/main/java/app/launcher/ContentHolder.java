package app.launcher;

/** Holds a value shown as text where a list of such holders is joined (DialogActionDispatcher 5). */
public class ContentHolder {
    public final Object content;

    public ContentHolder(Object content) {
        this.content = content;
    }
}
