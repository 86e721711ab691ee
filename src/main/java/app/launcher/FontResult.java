package app.launcher;

import android.graphics.Typeface;

/**
 * The outcome of one font request: status 0 with the typeface loaded, or the failure status.
 */
public final class FontResult {
    public final Typeface typeface;
    public final int status;

    public FontResult(Typeface typeface, int status) {
        this.typeface = typeface;
        this.status = status;
    }
}
