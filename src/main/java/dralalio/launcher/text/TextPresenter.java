package dralalio.launcher.text;

import android.content.Context;
import android.content.SharedPreferences;
import app.launcher.ActivityHost;
import app.launcher.ActivityProvider;
import app.launcher.BreakerHost;
import app.launcher.BreakerStatus;
import app.launcher.EventDaoProvider;
import app.launcher.IconPackCallback;
import app.launcher.MarkerInterface2;
import app.launcher.RatePromptHost;
import app.launcher.RemoteConfigStore;
import app.launcher.SessionState;
import kotlinx.coroutines.CoroutineScope;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 case 12): keeps the dependencies they
 * resolve for it.
 */
public final class TextPresenter {
    public final IconPackCallback iconPackCallback;
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final SharedPreferences sharedPreferences;
    public final BreakerHost breakerHost;
    public final EventDaoProvider eventDaoProvider;
    public final MarkerInterface2 markerInterface2;
    public final ActivityProvider activityProvider;
    public final BreakerStatus breakerStatus;
    public final ActivityHost activityHost;
    public final RatePromptHost ratePromptHost;
    public final RemoteConfigStore remoteConfigStore;
    public final SessionState sessionState;

    public TextPresenter(IconPackCallback iconPackCallback, Context context, CoroutineScope coroutineScope, SharedPreferences sharedPreferences, BreakerHost breakerHost, EventDaoProvider eventDaoProvider, MarkerInterface2 markerInterface2, ActivityProvider activityProvider, BreakerStatus breakerStatus, ActivityHost activityHost, RatePromptHost ratePromptHost, RemoteConfigStore remoteConfigStore, SessionState sessionState) {
        this.iconPackCallback = iconPackCallback;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.sharedPreferences = sharedPreferences;
        this.breakerHost = breakerHost;
        this.eventDaoProvider = eventDaoProvider;
        this.markerInterface2 = markerInterface2;
        this.activityProvider = activityProvider;
        this.breakerStatus = breakerStatus;
        this.activityHost = activityHost;
        this.ratePromptHost = ratePromptHost;
        this.remoteConfigStore = remoteConfigStore;
        this.sessionState = sessionState;
    }
}
