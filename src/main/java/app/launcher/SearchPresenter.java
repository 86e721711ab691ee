package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import org.koin.java.KoinJavaComponent;

/**
 * Works out the search toolbar screen's results for a query while the screen's scope lives. It is
 * built with the screen and the collaborators its environment holds. The results are the screen's
 * rows: the launcher's apps whose label holds every word of the query (in the home list's order),
 * then what the query source the app's module binds answers (QueryProviderBase: the calculator, or
 * its stand-in when the calculator is off), one text row each.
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
     * The rows for query (suspends): the matching apps' rows, then a text row for each item of the
     * source's first answer (none when the source has nothing to show for the query).
     */
    public final Object search(String query, Continuation continuation) {
        List rows = matchingApps(query);
        QueryProviderBase source = (QueryProviderBase) KoinJavaComponent.get(QueryProviderBase.class);
        if (source.isEmptyQuery(query)) {
            return rows;
        }
        return FlowKt.first(FlowKt.map(source.observeQuery(query, query), (results, next) -> {
            ArrayList all = new ArrayList(rows);
            for (Object result : (List) results) {
                all.add(new TextRow(new TextRowData(0, String.valueOf(result), 0L, 0, 0)));
            }
            return all;
        }), continuation);
    }

    /** The rows of the launcher's shown apps (the home list's) whose label holds each word of query, case aside. */
    private List matchingApps(String query) {
        ArrayList rows = new ArrayList();
        List<String> words = DateRangeUtil.splitWords(query.toLowerCase(Locale.ROOT));
        if (words.isEmpty()) {
            return rows;
        }
        List apps = ((SortedStyleList) ((BatchStore) this.controller.eventProvider).blacklist).getSortedStyles();
        for (Object app : apps) {
            String label = ((AppItem) app).label.toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= label.contains(word);
            }
            if (all) {
                rows.add(new HomeScreen.AppRow((AppItem) app));
            }
        }
        return rows;
    }
}
