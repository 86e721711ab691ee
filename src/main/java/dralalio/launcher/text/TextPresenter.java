package dralalio.launcher.text;

import android.content.Context;
import android.content.SharedPreferences;
import app.launcher.ActivityHost;
import app.launcher.ColorSettings;
import app.launcher.BreakerHost;
import app.launcher.BreakerStatus;
import app.launcher.EventDaoProvider;
import app.launcher.IconPackCallback;
import app.launcher.InAppReviewPrompt;
import app.launcher.MarkerInterface2;
import app.launcher.RatePromptHost;
import app.launcher.RemoteConfigStore;
import app.launcher.SessionState;
import common.DialogUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The font chooser of the look page, built by the app's Koin definitions (ServiceFactory3 case 12):
 * the font manager (Koin hands it over as its IconPackCallback), the scope its reloads run in
 * (fontSource) and the host that shows its dialog (breakerHost).
 */
public final class TextPresenter extends FontOptionsDialog implements TextResolver {
    public final CoroutineScope fontSource;
    public final SharedPreferences sharedPreferences;
    public final BreakerHost breakerHost;
    public final EventDaoProvider eventDaoProvider;
    public final MarkerInterface2 markerInterface2;
    public final ColorSettings activityProvider;
    public final BreakerStatus breakerStatus;
    public final ActivityHost activityHost;
    public final RatePromptHost ratePromptHost;
    public final RemoteConfigStore remoteConfigStore;
    public final SessionState sessionState;

    public TextPresenter(IconPackCallback iconPackCallback, Context context, CoroutineScope coroutineScope, SharedPreferences sharedPreferences, BreakerHost breakerHost, EventDaoProvider eventDaoProvider, MarkerInterface2 markerInterface2, ColorSettings activityProvider, BreakerStatus breakerStatus, ActivityHost activityHost, RatePromptHost ratePromptHost, RemoteConfigStore remoteConfigStore, SessionState sessionState) {
        super(iconPackCallback, context);
        this.fontSource = coroutineScope;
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

    /** The font manager Koin handed over as its IconPackCallback. */
    public final FontManager getFontManager() {
        return (FontManager) manager;
    }

    /**
     * Offers the rate prompt after a font change, with the remote probability
     * rate_prompt_custom_font_probability (the pending RemoteFontLoader.refreshAutoFont).
     */
    @Override
    public final void onFontChanged() {
        ((InAppReviewPrompt) ratePromptHost).setProbability(DialogUtils.getClampedDouble(remoteConfigStore, "rate_prompt_custom_font_probability"));
    }

    /** Builds and publishes the font set of the stored font type again, in the chooser's scope. */
    public final void resolveFontSet() {
        FontManager fontManager = getFontManager();
        BuildersKt.launch(fontSource, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FontManager.resolveFontSet(fontManager, continuation));
    }
}
