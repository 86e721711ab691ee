/*
 * Runs the launcher's search screen: it keeps the current query and starts a new suggestions
 * coroutine on each change, cancelling the previous one. attachScope builds a SearchPresenter from
 * the SearchEnvironment's dependencies and wraps it in a PreferencesListener. That listener is
 * registered both on SharedPreferences and with ColorSettings, and cancelScope removes it from
 * both. onResume reads prefsListener, so it must run after attachScope.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

public final class SearchToolbarController extends ScopedTask implements SearchListener {
    public final ActivityHost host;
    public final IntegrationStateProvider preferencesStore;
    public final ColorSettings activityProvider;
    public final SearchEnvironment environment;
    public final SurveyStepTwentyTwo router;
    public final ButtonConfiguration searchHandler;
    public final ButtonItem searchIcon;
    public final TintMode tintMode;
    public PreferencesListener prefsListener;
    /**
     * Holds the coroutine for the most recent search call; each new search cancels it before
     * replacing it.
     */
    public kotlinx.coroutines.Job suggestionsJob;
    /**
     * Text of the current query. onStop resets it to empty, so each visit to the screen starts
     * blank.
     */
    public String query;
    /**
     * Set by setQuery and cleared by the next createAnimation, so exactly one following
     * AnimationSpec is built with its flag set to true.
     */
    public boolean keyboardPending;
    /**
     * Rows that resolveValue wraps in an ItemPage; they start as ItemSource.emptyItems.
     */
    public List items;
    /** The query whose rows the list was last given (those before the web section come first, SearchPresenter.search). */
    public String shownQuery;

    public SearchToolbarController(HomeScreen screen, NodeDependencies context, ActivityHost activityHost, SearchEnvironment searchEnvironment, IntegrationStateProvider stateProvider, ColorSettings provider, SurveyStepTwentyTwo surveyRouter) {
        super(context, Destination.SEARCH, new int[]{9}, false, screen, 8);
        this.host = activityHost;
        this.environment = searchEnvironment;
        this.preferencesStore = stateProvider;
        this.activityProvider = provider;
        this.router = surveyRouter;
        // Stores this controller back in the router so the router can reach it.
        surveyRouter.search = this;
        this.items = ItemSource.emptyItems;
        this.searchHandler = new ButtonConfiguration(new WorkTask(9, this));
        this.searchIcon = new ButtonItem(R.drawable.ic_ip_act_keyboard, 1, null, false);
        // The tint choice is read once here; later changes to this preference key do not update
        // tintMode. Example: with the key absent and Defaults.tintSearch true, the result is
        // TintMode.NORMAL.
        this.tintMode = preferences.getBoolean("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", Defaults.tintSearch) ? TintMode.NORMAL : TintMode.NONE;
        this.query = "";
    }

    @Override
    public final void attachView(View view) {
        super.attachView(view);
        ((RateActivityHost) this.host).actions.dispatch(ToolbarAction.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT);
        return;
    }

    public final void submitQuery() {
        search(this.query);
    }

    @Override
    public final void cancelScope() {
        PreferencesListener preferencesListener = this.prefsListener;
        if (preferencesListener == null) {
            preferencesListener = null;
        }
        // Unregisters from both places attachScope registered with, before the parent scope is
        // cancelled.
        this.preferences.unregisterOnSharedPreferenceChangeListener(preferencesListener);
        PreferencesListener preferencesListener2 = this.prefsListener;
        if (preferencesListener2 == null) {
            preferencesListener2 = null;
        }
        this.activityProvider.getListeners().remove(preferencesListener2);
        // The parent cancellation runs last, after the listeners are detached.
        super.cancelScope();
    }

    @Override
    public final void onQueryChanged(String q) {
        search(q);
    }

    /**
     * Saves the query and cancels any running search job, so only the latest query's coroutine
     * keeps going. For example, typing "ab" quickly cancels the job for "a".
     */
    public final void search(String query) {
        this.query = query;
        kotlinx.coroutines.Job job = this.suggestionsJob;
        if (job != null) {
            job.cancel(null);
        }
        CoroutineScopeImpl coroutineScopeImpl = this.scopeJob;
        // The returned job is stored so the next search call can cancel it.
        this.suggestionsJob = LaunchDefaults.launch$default(coroutineScopeImpl == null ? null : coroutineScopeImpl, null, null, new SuspendLambdaContinuation(this, query, null, 8), 3, null);
    }

    @Override
    public final void scheduleUpdate() {
        // Re-runs the search with the stored query text.
        submitQuery();
    }

    @Override
    public final void attachScope() {
        super.attachScope();
        CoroutineScopeImpl coroutineScopeImpl = this.scopeJob;
        if (coroutineScopeImpl == null) {
            coroutineScopeImpl = null;
        }
        ScreenNavigator navigator = getNavigator();
        HomeScrollPresenter screen = getStore();
        SearchEnvironment searchEnvironment = this.environment;
        Context context = searchEnvironment.context;
        Database database = searchEnvironment.database;
        EventDaoProvider eventDaoProvider = searchEnvironment.eventDaoProvider;
        CheckHolder checkHolder = searchEnvironment.checkHolder;
        Marker6 marker = searchEnvironment.marker;
        PermissionHolder2 permissionHolder = searchEnvironment.permissionHolder;
        ContinuationSource continuationSource = searchEnvironment.continuationSource;
        WallpaperApi wallpaperApi = searchEnvironment.wallpaperApi;
        ThemeProvider themeProvider = searchEnvironment.themeProvider;
        LayoutProvider layoutProvider = searchEnvironment.layoutProvider;
        IntegrationStateProvider integrationStateProvider = searchEnvironment.integrationStateProvider;
        ReminderFlow reminderFlow = searchEnvironment.reminderFlow;
        SessionState sessionState = searchEnvironment.sessionState;
        SettingsReader settingsReader = searchEnvironment.settingsReader;
        ApiClient apiClient = searchEnvironment.apiClient;
        LocaleHolder localeHolder = searchEnvironment.localeHolder;
        ColorSettings activityProvider = searchEnvironment.activityProvider;
        FeatureFlags featureFlags = searchEnvironment.featureFlags;
        ItemFactory itemFactory = searchEnvironment.itemFactory;
        IconLoader4 iconLoader4 = searchEnvironment.iconLoader;
        ClockSource clockSource = searchEnvironment.clockSource;
        ActivityHost activityHost = searchEnvironment.activityHost;
        // The presenter takes this controller, its coroutine scope, the navigator, the store and
        // every SearchEnvironment dependency in one call.
        SearchPresenter presenter = new SearchPresenter(this, coroutineScopeImpl, navigator, screen, context, database,
            eventDaoProvider, checkHolder, marker, permissionHolder, continuationSource, wallpaperApi, themeProvider,
            layoutProvider, integrationStateProvider, reminderFlow, sessionState, settingsReader, apiClient,
            localeHolder, activityProvider, featureFlags, itemFactory, iconLoader4, clockSource, activityHost);
        IntegrationStateProvider integrationStateProvider2 = this.preferencesStore;
        SharedPreferences sharedPreferences = this.preferences;
        ScaleSpec scaleSpec = this.currentFolder;
        // The listener also gets the current folder, the state provider and the shared
        // preferences; cancelScope later unregisters it.
        PreferencesListener listener = new PreferencesListener(presenter, this, scaleSpec, integrationStateProvider2, sharedPreferences);
        this.prefsListener = listener;
        this.preferences.registerOnSharedPreferenceChangeListener(listener);
        PreferencesListener listener2 = this.prefsListener;
        if (listener2 == null) {
            listener2 = null;
        }
        DialogUtils.addListener(this.activityProvider, listener2);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A "search" event is logged only when the visit ended with non-empty text; the query is
        // cleared either way.
        if (!TextUtils.isEmpty(this.query)) {
            Analytics.logEvent("search");
        }
        this.query = "";
    }

    @Override
    public final TintMode getPriority() {
        return this.tintMode;
    }

    @Override
    public final Object resolveValue(Continuation continuation) {
        return new ItemPage(this.items, ItemSource.emptyItems);
    }

    @Override
    public final ButtonItem getHostView() {
        return this.searchIcon;
    }

    @Override
    public final void onResume() {
        PreferencesListener listener = this.prefsListener;
        if (listener == null) {
            listener = null;
        }
        // This depends on attachScope having set prefsListener; otherwise listener.state throws
        // NullPointerException.
        SearchState state = (SearchState) listener.state;
        // The inset is the state's extraOffset plus the toolbar padding in pixels. Example:
        // extraOffset 24 and padding 16 give InsetSpec(40). It is set before super.onResume runs.
        int baseSize = state.extraOffset + ErrorLogger.getDimensionPixelSize(state.context, R.dimen.toolbar_padding_size);
        listener.insetSpec = new InsetSpec(baseSize);
        super.onResume();
    }

    public final void setQuery(String query, boolean showKeyboard) {
        // The flag is raised before launchUpdate, so the next createAnimation builds its spec with
        // the flag set to true.
        this.keyboardPending = true;
        this.query = query;
        launchUpdate();
        // The keyboard action is dispatched only when the caller asks for it; the query is updated
        // either way.
        if (showKeyboard) {
            ((RateActivityHost) this.host).actions.dispatch(ToolbarAction.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT);
        }
    }

    public final void refreshSuggestions() {
        CoroutineScopeImpl coroutineScopeImpl = this.scopeJob;
        if (coroutineScopeImpl == null) {
            coroutineScopeImpl = null;
        }
        // The launched job is not stored, so a later search call does not cancel it.
        LaunchDefaults.launch$default(coroutineScopeImpl, null, null, new ResumableLambda(this, null, 0), 3, null);
    }

    @Override
    public final AnimationSpec createAnimation() {
        // Example: after setQuery("cat", false), the first call returns a spec with true and
        // clears the flag; the next call returns false.
        if (!this.keyboardPending) {
            return new AnimationSpec(this.query, null, false, this.searchHandler, 4);
        }
        this.keyboardPending = false;
        return new AnimationSpec(this.query, null, true, this.searchHandler, 4);
    }
}
