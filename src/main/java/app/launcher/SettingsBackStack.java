package app.launcher;

import android.animation.StateListAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Stack;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The list of the settings screen: the rows of the page on top of its stack of pages. A tap on a
 * row runs the row's action; a row that is itself a page opens it on top, and back
 * ({@link #pop()}) returns to the page below. The bottom of the stack is one empty page that is
 * never removed.
 */
public final class SettingsBackStack extends RecyclerView.Adapter<ButtonState> {
    /** The empty page at the bottom of every stack. */
    public static final Lazy<PreferenceScreen> defaultSettingsInitializer =
            LazyKt.lazy(() -> new PreferenceScreen("KEY_SCREEN_NONE", new ArrayList<>()));

    public final Stack<PreferenceScreen> stack = new Stack<>();
    public final SettingsBackStack navigator = this;
    public StateListAnimator animator;
    /** The SettingsScreen2 that shows this list, while it does. */
    public Object screen;
    private final ArrayList<PreferenceItem> shown = new ArrayList<>();

    public SettingsBackStack() {
        this.stack.push(defaultSettingsInitializer.getValue());
    }

    /** The page the list shows. */
    public PreferenceScreen root() {
        return this.stack.peek();
    }

    /** Shows the page just pushed on the stack. */
    public void pushNewSettings() {
        PreferenceScreen top = this.stack.peek();
        top.adapter = this;
        this.shown.clear();
        for (PreferenceItem item : top.items) {
            if (item.visible) {
                this.shown.add(item);
            }
        }
        notifyDataSetChanged();
        // The header names the page shown, as the screen's header does for its first page.
        if (this.screen != null) {
            TextView header = ((SettingsScreen2) this.screen).root.findViewById(R.id.header_text_view);
            header.setText(top.titleRes != -1 ? header.getContext().getString(top.titleRes) : top.title);
            // And shows from its start, as each page's own screen did (SettingsScreen2 scrolls to its first row).
            ((SettingsScreen2) this.screen).recyclerView.scrollToPosition(0);
        }
    }

    /** Opens a page below the one shown. */
    public void open(PreferenceScreen page) {
        this.stack.peek().adapter = null;
        this.stack.push(page);
        pushNewSettings();
    }

    /** Keeps the keys of the pages opened over the first page, so the settings made again (another mode or font size) show them. */
    public void saveState(android.os.Bundle state) {
        ArrayList<String> pages = new ArrayList<>();
        for (int i = 2; i < this.stack.size(); i++) {
            pages.add(this.stack.get(i).key);
        }
        state.putStringArrayList(OPEN_PAGES, pages);
    }

    /** Opens again the pages saveState kept, each on the page below it. */
    public void restoreState(android.os.Bundle state) {
        ArrayList<String> pages = state == null ? null : state.getStringArrayList(OPEN_PAGES);
        for (String key : pages == null ? new ArrayList<String>() : pages) {
            PreferenceItem page = root().find(key);
            if (page instanceof PreferenceScreen) {
                open((PreferenceScreen) page);
            }
        }
    }

    private static final String OPEN_PAGES = "settings_open_pages";

    /** Back: returns to the page below; false when the first page is shown. */
    public boolean pop() {
        if (this.stack.size() <= 2) {
            return false;
        }
        this.stack.pop().adapter = null;
        pushNewSettings();
        return true;
    }

    @Override
    public int getItemCount() {
        return this.shown.size();
    }

    @Override
    public ButtonState onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_row, parent, false);
        if (this.animator != null) {
            row.setStateListAnimator(this.animator.clone());
        }
        return new ButtonState(row);
    }

    @Override
    public void onBindViewHolder(ButtonState holder, int position) {
        PreferenceItem item = this.shown.get(position);
        item.order = position;
        if (holder.switchView != null) {
            holder.switchView.setVisibility(View.GONE);
        }
        item.bindState(holder);
        holder.view.setOnClickListener(view -> {
            if (item instanceof PreferenceScreen) {
                open((PreferenceScreen) item);
            } else {
                item.onPreferenceClick(holder);
            }
        });
        holder.view.setClickable(item.enabled);
    }
}
