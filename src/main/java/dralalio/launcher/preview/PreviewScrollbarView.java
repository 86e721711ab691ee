package dralalio.launcher.preview;

import android.content.Context;
import android.util.AttributeSet;

import dralalio.launcher.scrollbar.ScrollbarView;

/**
 * The side scrollbar of a theme preview: drawn like the home screen's, never touched.
 */
public class PreviewScrollbarView extends ScrollbarView {
    public PreviewScrollbarView(Context context) {
        super(context);
    }

    public PreviewScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
