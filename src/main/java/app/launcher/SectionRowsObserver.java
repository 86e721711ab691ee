package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gives the side alphabet scroller its sections each time the home list gets other rows: one
 * section per first letter (the rows' section, SizeSpec.of their label) in list order, at the
 * position of the first row under it. Rows outside the alphabet have no section. Row changes the
 * scroller makes itself (showing only the rows of the touched letter) leave the sections as they are.
 */
public final class SectionRowsObserver extends RecyclerView.AdapterDataObserver {
    public final SectionFastScroller scroller;
    public final ScreenNavigator navigator;

    public SectionRowsObserver(SectionFastScroller scroller, ScreenNavigator navigator) {
        this.scroller = scroller;
        this.navigator = navigator;
    }

    /**
     * Starts following the list's rows and gives the scroller the home layout measures as they are
     * now (it hears of later changes) and the sections of the rows the list has now.
     */
    public void attach() {
        navigator.screenStore.registerAdapterDataObserver(this);
        scroller.onScrollPositionChanged(scroller.scaleSpec);
        update();
    }

    /**
     * Stops following the rows and takes the scroller off the home layout measures and the section
     * store, which outlive the home screen that built it.
     */
    public void detach() {
        navigator.screenStore.unregisterAdapterDataObserver(this);
        ((ScaleSpecImpl) scroller.scaleSpec).listeners.remove(scroller);
        scroller.sectionProvider.listeners.remove(scroller);
    }

    /** The sections of these rows: each distinct section at the position of its first row. */
    public static List<SectionItem> sectionsOf(List rows) {
        List<SectionItem> sections = new ArrayList<>();
        Set<SizeSpec> seen = new HashSet<>();
        for (int i = 0; i < rows.size(); i++) {
            SizeSpec section = ((ListItem3) rows.get(i)).getDefaultType();
            if (section instanceof TextSection && seen.add(section)) {
                sections.add(new SectionItem(i, section));
            }
        }
        return sections;
    }

    /** Builds the sections from the rows of the screen the list shows, unless a drag is on. */
    public void update() {
        ScopedNode screen = navigator.currentScreen;
        if (scroller.isDragging || screen == null) {
            return;
        }
        scroller.sections = sectionsOf(screen.getChildren());
        // Label widths are measured again for the new labels.
        scroller.sizeCache.sizes.clear();
        scroller.sizeCache.totalSize = 0f;
        scroller.refreshSections();
        // Shown at rest (pinned) only while it has sections: the first sections (the apps listed after the home showed) slide it in.
        scroller.updateVisibility();
    }

    @Override
    public void onChanged() {
        update();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        update();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        update();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        update();
    }
}
