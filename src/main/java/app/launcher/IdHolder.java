package app.launcher;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * One item of {@link PreferenceItemList}: the setting named {@link #id}, the preference keys and
 * the feeds ({@link #feedFilter} picks them) it follows, and the provider of its current value.
 * Each change it is told of (a followed key, the Pro state, a picked feed) reads the value again.
 */
public final class IdHolder implements SharedPreferences.OnSharedPreferenceChangeListener, BreakerLifecycle, BatchGroupListener {
    public final String id;
    public final List keys;
    public final Function1 feedFilter;
    public final ValueProvider valueProvider;
    /** The value last read, null until a change was heard. */
    public Object value;

    public IdHolder(String id, List keys, Function1 feedFilter, ValueProvider valueProvider) {
        this.id = id;
        this.keys = keys;
        this.feedFilter = feedFilter;
        this.valueProvider = valueProvider;
    }

    public void refresh() {
        this.value = this.valueProvider.get();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (this.keys.contains(key)) {
            refresh();
        }
    }

    @Override
    public void onChanged(PrefsChangeEvent event) {
        refresh();
    }

    @Override
    public void onSetsChanged(Set added, Set removed, Set changed) {
        for (Set set : new Set[]{added, removed, changed}) {
            for (Object group : set == null ? java.util.Collections.emptySet() : set) {
                if (group instanceof FeedList && Boolean.TRUE.equals(this.feedFilter.invoke(group))) {
                    refresh();
                    return;
                }
            }
        }
    }

    @Override
    public void onGroupUpdated(FeedList group, List oldItems, List newItems, List added, List removed, boolean force, boolean unchanged) {
        if (Boolean.TRUE.equals(this.feedFilter.invoke(group))) {
            refresh();
        }
    }
}
