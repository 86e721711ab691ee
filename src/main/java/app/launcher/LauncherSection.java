package app.launcher;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A titled list a section controller (its entry) shows in a screen: the list lies over the screen's
 * root, placed by the given gravity, until the section is destroyed, which detaches the controller.
 */
public abstract class LauncherSection extends ActionOwner {
    public final CharSequence headerTitle;
    public final RecyclerView recyclerView;

    public LauncherSection(CoroutineScope2 screen, SectionController controller, ApiClient2 api, int titleRes, int gravity) {
        super(screen, controller, api);
        this.headerTitle = this.context.getText(titleRes);
        this.recyclerView = new RecyclerView(this.context);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        screen.getRootView().addView(this.recyclerView, new FrameLayout.LayoutParams(-1, -2, gravity));
    }

    /** The list leaves the screen and the controller is detached. */
    public void onDestroy() {
        ViewGroup parent = (ViewGroup) this.recyclerView.getParent();
        if (parent != null) {
            parent.removeView(this.recyclerView);
        }
        ((SectionController) this.entry).onDetach();
    }

    @Override
    public void finish() {
        if (!this.finished) {
            onDestroy();
        }
        super.finish();
    }
}
