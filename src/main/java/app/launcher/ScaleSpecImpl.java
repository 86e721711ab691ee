package app.launcher;

import android.content.Context;
import android.content.res.Resources;

import dralalio.launcher.R;

/**
 * The home screen's layout measures, worked out from the window size and the system bar insets:
 * where the toolbar sits, the part of the window the list scrolls in and where the side scrollbar
 * may go. Listeners (SectionScrollCallback) are told each time the measures change.
 */
public final class ScaleSpecImpl implements ScaleSpec {
    public final Resources resources;
    public final CallbackList listeners = new CallbackList();
    public float scale;
    public int screenHeight;
    public int topInset;
    public int bottomInset;
    public int gestureInset;
    /**
     * The toolbar's distance from the top of the window and its height.
     */
    public int topMarginValue;
    public int contentHeight;
    /**
     * Where the list's items start below the top of the window, and the height it scrolls in.
     */
    public int scrollOffset;
    public int scrollRange;
    /**
     * The band at the bottom of the list kept for the navigation gesture.
     */
    public final GestureBand scrollbar = new GestureBand();
    /**
     * The room popups keep free: above them (padding) and below them (minOffset).
     */
    public final PopupInsets insets = new PopupInsets();
    public ScrollMetrics sectionInfo = new ScrollMetrics(0, 0, 0, 0);

    public ScaleSpecImpl(Context context) {
        this.resources = context.getResources();
        this.scale = resources.getDisplayMetrics().density;
        update(resources.getDisplayMetrics().heightPixels, 0, 0, 0);
    }

    /**
     * Takes the window height and the insets of the status bar, the navigation bar and the
     * navigation gesture, and tells the listeners.
     */
    public void update(int screenHeight, int topInset, int bottomInset, int gestureInset) {
        this.screenHeight = screenHeight;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.gestureInset = gestureInset;
        // The density of the moment: a display size changed while the launcher runs gives the home made again another one.
        this.scale = resources.getDisplayMetrics().density;
        float padding = resources.getDimension(R.dimen.toolbar_padding_size);
        this.topMarginValue = topInset + (int) padding;
        this.contentHeight = (int) (48 * scale);
        this.scrollOffset = topMarginValue + contentHeight;
        this.scrollRange = screenHeight;
        this.scrollbar.height = bottomInset;
        this.insets.padding = topInset;
        this.insets.minOffset = Math.max(bottomInset, gestureInset);
        this.sectionInfo = new ScrollMetrics(scrollOffset, bottomInset, Math.max(gestureInset, padding), padding);
        for (int i = listeners.items.size() - 1; i >= 0; i--) {
            ((SectionScrollCallback) listeners.items.get(i)).onScrollPositionChanged(this);
        }
    }

    /**
     * The room kept free above and below a popup.
     */
    public static final class PopupInsets {
        public int padding;
        public int minOffset;
    }

    /**
     * A height kept free at the bottom of the screen.
     */
    public static final class GestureBand {
        public int height;
    }
}
