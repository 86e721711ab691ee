package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The home tile that shows widgets (home_tile_widget, kinds 54 and 56): its frame holds the
 * widgets' holders, which bind their clicks through the tile's store; only kind 54 hands it the
 * callback that gets their touches.
 */
public final class WidgetHostTileViewModel extends IconSource {
    public final FrameLayout frame;
    public final PreferenceStore store;
    public final SurveyStepNine callback;

    // defaultsMask: the default-argument bits of the callers (8, or 4 where no callback is given).
    public WidgetHostTileViewModel(View view, PreferenceStore store, SurveyStepNine callback, int defaultsMask) {
        super(store, view, false);
        this.frame = (FrameLayout) view;
        this.store = store;
        this.callback = callback;
    }

    /** The stack's pages in the frame (one WidgetViewHolder per widget); null until a stack is bound. */
    public WidgetStackAdapter stackAdapter;

    /** The list the stack's pages show in; null until a stack is bound. */
    private RecyclerView pages;

    /**
     * Shows a widget stack in the frame: its widgets side by side in a list that pages one widget
     * at a time (the front one shown, the others a swipe away), each in a holder of the stack's
     * adapter (WidgetStackAdapter, widget mode).
     */
    public void bindStack(List<ClassSourceRecord> widgets) {
        if (stackAdapter == null) {
            pages = new RecyclerView(frame.getContext());
            pages.setLayoutManager(new LinearLayoutManager(frame.getContext(), RecyclerView.HORIZONTAL, false));
            new PagerSnapHelper().attachToRecyclerView(pages);
            stackAdapter = new WidgetStackAdapter(this, store, callback);
            pages.setAdapter(stackAdapter);
            // The page at rest is the stack's widget in front (WidgetConfig2.shown), which a tile made later shows first.
            pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    int page = ((LinearLayoutManager) view.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (page != RecyclerView.NO_POSITION && page < ((List) stackAdapter.items).size()) {
                        stackConfig().setShown((ClassSourceRecord) ((List) stackAdapter.items).get(page));
                    }
                }
            });
            frame.addView(pages, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The pages are bound again, for the same stack too: a page still showing its widget keeps it,
        // and a recycled tile whose pages lost their widget views to a newer tile takes them back.
        stackAdapter.items = widgets;
        stackAdapter.notifyDataSetChanged();
        // The stack's widget in front stays in front (a new tile starts on the first page).
        int front = widgets.indexOf(stackConfig().getShown());
        if (front >= 0) {
            pages.scrollToPosition(front);
        }
    }

    /** The home widget's stack, whose widget in front the pages keep. */
    private static WidgetConfig2 stackConfig() {
        return ((WidgetCreator) org.koin.java.KoinJavaComponent.get(WidgetCreator.class)).widgetConfig;
    }

    /** The widget of the stack's page the view is; null for a view that is no page of the stack. */
    public ClassSourceRecord findRecord(View container) {
        if (!(container.getParent() instanceof RecyclerView)) {
            return null;
        }
        RecyclerView.ViewHolder page = ((RecyclerView) container.getParent()).getChildViewHolder(container);
        return page instanceof WidgetViewHolder ? ((WidgetViewHolder) page).item : null;
    }
}
