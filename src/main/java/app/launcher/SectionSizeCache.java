package app.launcher;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.List;

/**
 * The measured width of each text section label of the scrollbar, and the widest of them, so the
 * labels can be centred in one column. Emptied when the text size changes.
 */
public final class SectionSizeCache {
    public final HashMap sizes = new HashMap();
    public final HashMap entries = sizes;
    public float totalSize;

    public void populate(List sections, Paint paint) {
        for (Object section : sections) {
            SizeSpec content = ((SectionItem) section).content;
            if (content instanceof TextSection) {
                float width = paint.measureText(((TextSection) content).text);
                sizes.put(content, width);
                if (width > totalSize) {
                    totalSize = width;
                }
            }
        }
    }
}
