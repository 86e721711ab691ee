package app.launcher;

import android.content.SharedPreferences;

/**
 * The value of one {@link PreferenceItemList} item, read from the list's preferences and
 * resolvers; the kind is the item's (see the list's constructor).
 */
public final class SettingCallback implements ValueProvider {
    public final PreferenceItemList list;
    public final int kind;

    public SettingCallback(PreferenceItemList list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object get() {
        SharedPreferences preferences = this.list.preferences;
        switch (this.kind) {
            case 0:
                return preferences.getBoolean("dralalio.launcher.key.GOOGLE_BUTTON", false);
            case 1:
                // Whether a widget is on the home screen: the home-widget feed (type 5) holds one.
                return homeWidgetCount() > 0;
            case 2:
                // Whether the home screen holds a widget stack: more than one widget in its one place.
                return homeWidgetCount() > 1;
            case 3:
                return ((BadgeSetting) this.list.iconResolver).isEnabled();
            case 4:
                return preferences.getBoolean("dralalio.launcher.key.HIDE_STATUS_BAR", false);
            case 5:
                return preferences.getString("dralalio.launcher.key.CLOCK_REMOTE_FONT_ID", null) != null;
            case 6:
                // The stored font type, 2 when none is stored (as FontManager reads it).
                return preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2);
            case 7:
                return preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
            case 8:
                return this.list.widgetResolver.isAutocorrectEnabled();
            case 9:
                // Whether a custom pop-up is set: a pop-up feed (subtype 1) holds an item.
                for (FeedList feed : ((BatchStore) this.list.eventDaoProvider).feedLists.values()) {
                    if (feed.subtype == 1 && !feed.items.isEmpty()) {
                        return true;
                    }
                }
                return false;
            case 10:
                return this.list.stringResolver.isMetered();
            default:
                return ((WeatherPreferences) this.list.themeResolver).isEnabled();
        }
    }

    /** The widgets the home-widget feeds (type 5, as the CustomWidget and WidgetStack items follow) hold. */
    private int homeWidgetCount() {
        int count = 0;
        for (FeedList feed : ((BatchStore) this.list.eventDaoProvider).feedLists.values()) {
            if (feed.type == 5) {
                count += feed.items.size();
            }
        }
        return count;
    }
}
