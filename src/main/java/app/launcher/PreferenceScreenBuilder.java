package app.launcher;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Collects the rows of one settings page and builds it. A child builder takes its activity and
 * preferences from its parent; build() hands the preferences to every row.
 */
public final class PreferenceScreenBuilder {
    public final PreferenceScreenBuilder parent;
    public final Activity activity;
    public final String key;
    public SharedPreferences sharedPreferences;
    public final ArrayList<PreferenceItem> items = new ArrayList<>();

    public int titleRes = -1;
    public int summaryRes = -1;
    public int iconRes = -1;
    public CharSequence title;
    public boolean showHeader = true;
    public boolean showSummary = true;
    public boolean nested;
    public boolean collapsible;
    public boolean visible = true;

    public PreferenceScreenBuilder(Activity activity) {
        this.parent = null;
        this.activity = activity;
        this.key = "KEY_SCREEN_ROOT";
    }

    public PreferenceScreenBuilder(PreferenceScreenBuilder parent, String key) {
        this.parent = parent;
        this.activity = parent.activity;
        this.sharedPreferences = parent.sharedPreferences;
        this.key = key;
    }

    public final void add(PreferenceItem item) {
        this.items.add(item);
    }

    public final PreferenceScreen build() {
        PreferenceScreen screen = new PreferenceScreen(this.key, new ArrayList<>(this.items));
        screen.titleRes = this.titleRes;
        screen.summaryRes = this.summaryRes;
        screen.iconRes = this.iconRes;
        if (this.title != null) {
            screen.title = this.title;
        }
        screen.showHeader = this.showHeader;
        screen.showSummary = this.showSummary;
        screen.nested = this.nested;
        screen.collapsible = this.collapsible;
        // A collapsible page hides the icon space of its rows that have no icon (PreferenceItem.bindState).
        screen.hideIconSpace = this.collapsible;
        screen.visible = this.visible;
        screen.sharedPreferences = this.sharedPreferences;
        for (PreferenceItem item : this.items) {
            item.sharedPreferences = this.sharedPreferences;
            // A switch shows its stored value once it can read its preference.
            if (item instanceof PrefSwitch) {
                ((PrefSwitch) item).bind();
            }
        }
        return screen;
    }
}
