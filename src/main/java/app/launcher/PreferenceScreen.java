package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A page of settings rows. It is itself a row of the page that holds it: tapping that row opens
 * this page.
 */
public class PreferenceScreen extends PreferenceEntry {
    public final ArrayList<PreferenceItem> items;
    public RecyclerView.Adapter adapter;
    public boolean hideIconSpace;
    public boolean centerTitle;
    public boolean showHeader = true;
    public boolean showSummary = true;
    public boolean nested;
    public boolean collapsible;

    public PreferenceScreen(String key, ArrayList<PreferenceItem> items) {
        super(key);
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            PreferenceItem item = items.get(i);
            item.screen = this;
            item.order = i;
        }
    }

    /** The row with the given key on this page or on a page below it, or null. */
    public final PreferenceItem find(String key) {
        for (PreferenceItem item : this.items) {
            if (item.key.equals(key)) {
                return item;
            }
            if (item instanceof PreferenceScreen) {
                PreferenceItem found = ((PreferenceScreen) item).find(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
