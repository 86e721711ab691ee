package app.launcher;

import android.content.Context;

/** The themed context a secondary box background is drawn in (DialogActionDispatcher 6 and 7). */
public class ColorHolder {
    public final Context colorAttr;

    public ColorHolder(Context colorAttr) {
        this.colorAttr = colorAttr;
    }
}
