package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.settings.SettingsActivity;

import java.util.Collections;
import java.util.List;

/**
 * One settings page definition: createScreen(activity, builder) builds its rows into a page
 * under the given builder; the default page is made of the pages of its children.
 */
public class BasePrefScreen {
    public final SettingsContext settingsContext;
    public final String key;
    public final Context context;
    public final SharedPreferences prefs;
    public final RemoteConfigStore remoteConfig;
    public PreferenceScreen screen;

    public BasePrefScreen(SettingsContext settingsContext, String key) {
        this.settingsContext = settingsContext;
        this.key = key;
        this.context = settingsContext.context;
        this.prefs = settingsContext.sharedPreferences;
        this.remoteConfig = settingsContext.remoteConfigStore;
    }

    public String getKey() {
        return this.key;
    }

    public String getScreenName() {
        return null;
    }

    public List getChildren() {
        return Collections.emptyList();
    }

    /** Builds the page tree under the activity's root builder and returns this page. */
    public final PreferenceScreen attach(SettingsActivity activity, PreferenceScreenBuilder root) {
        root.sharedPreferences = this.prefs;
        this.screen = createScreen(activity, root);
        return this.screen;
    }

    public PreferenceScreen createScreen(SettingsActivity activity, PreferenceScreenBuilder parent) {
        PreferenceScreenBuilder builder = new PreferenceScreenBuilder(parent, this.key);
        for (Object child : getChildren()) {
            ((BasePrefScreen) child).createScreen(activity, builder);
        }
        PreferenceScreen built = builder.build();
        parent.add(built);
        return built;
    }

    public SettingsScreen2 createScreen(SettingsActivity activity, AlertContext alertContext) {
        return new SettingsScreen2(activity, alertContext, 0);
    }

    /** Brings rows whose state lives outside the preferences up to date; pages pass it on to their children. */
    public void refreshState() {
        for (Object child : getChildren()) {
            ((BasePrefScreen) child).refreshState();
        }
    }

    public void onResume() {
        refreshState();
    }

    public final CharSequence titleFor(int titleRes, SettingsActivity activity) {
        return activity.getText(titleRes);
    }
}
