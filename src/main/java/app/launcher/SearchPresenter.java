package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import org.koin.java.KoinJavaComponent;

/**
 * Works out the search toolbar screen's results for a query while the screen's scope lives. It is
 * built with the screen and the collaborators its environment holds; the query goes to the query
 * source the app's module binds (QueryProviderBase: the calculator, or its stand-in when the
 * calculator is off).
 */
public final class SearchPresenter {
    public final SearchToolbarController controller;
    public final CoroutineScopeImpl scope;

    public SearchPresenter(SearchToolbarController controller, CoroutineScopeImpl scope, ScreenNavigator navigator,
            HomeScrollPresenter store, Context context, Database database, EventDaoProvider eventDaoProvider,
            CheckHolder checkHolder, Marker6 marker, PermissionHolder2 permissionHolder,
            ContinuationSource continuationSource, WallpaperApi wallpaperApi, ThemeProvider themeProvider,
            LayoutProvider layoutProvider, IntegrationStateProvider integrationStateProvider, ReminderFlow reminderFlow,
            SessionState sessionState, SettingsReader settingsReader, ApiClient apiClient, LocaleHolder localeHolder,
            ColorSettings activityProvider, FeatureFlags featureFlags, ItemFactory itemFactory, IconLoader4 iconLoader,
            ClockSource clockSource, ActivityHost activityHost) {
        this.controller = controller;
        this.scope = scope;
    }

    /**
     * The results for query (suspends): the source's first answer, or none when the source has
     * nothing to show for it.
     */
    public final Object search(String query, Continuation continuation) {
        QueryProviderBase source = (QueryProviderBase) KoinJavaComponent.get(QueryProviderBase.class);
        if (source.isEmptyQuery(query)) {
            return Collections.emptyList();
        }
        return FlowKt.first(source.observeQuery(query, query), continuation);
    }
}
