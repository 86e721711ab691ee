package app.launcher;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * What a screen entry shows in the screen's dialog root (a sheet): its views are inflated with the
 * screen's inflater into a container the subclass builds; the first global layout of that
 * container is reported once through onGlobalLayout.
 */
public abstract class AbstractSheetHost extends ActionOwner implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CoroutineScope2 screen;
    public final LayoutInflater inflater;
    public final TransitionFactory transitions = new TransitionFactory();

    public AbstractSheetHost(CoroutineScope2 screen, CoroutineImpl entry, ApiClient2 api) {
        super(screen, entry, api);
        this.screen = screen;
        this.inflater = LayoutInflater.from(this.context);
    }

    /** The view group holding everything the sheet added to the dialog root. */
    public abstract ViewGroup getContainer();

    /** Builds the sheet's own view, a child of the container's CoordinatorLayout. */
    public abstract ViewGroup createSheetView();

    public abstract int getMaxHeight();

    /** The first layout was done: the listener is removed, so later layouts are not reported. */
    @Override
    public void onGlobalLayout() {
        getContainer().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
