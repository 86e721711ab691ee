package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Works out the search toolbar screen's results for a query while the screen's scope lives. It is
 * built with the screen and the collaborators its environment holds. The results are the screen's
 * rows (SearchSources.kt): a keyword deep search, the launcher's apps whose label holds every word of
 * the query (the query as a whole word first, then by where it starts, else in the home list's
 * order), the matching contacts, what the query source the app's module binds answers
 * (QueryProviderBase: the calculator, or its stand-in when the calculator is off) and the selected
 * web search engine's suggestions.
 */
public final class SearchPresenter {
    public final SearchToolbarController controller;
    public final CoroutineScopeImpl scope;
    /** The context the rows open what is tapped in. */
    public final Context context;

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
        this.context = context;
    }

    /**
     * The rows for query (suspends): the matching apps' rows among the other sources' (searchRows);
     * the screen shows those before the web section while the web engine is asked.
     */
    public final Object search(String query, Continuation continuation) {
        return SearchSourcesKt.searchRows(this.context, query, matchingApps(query), rows -> {
            this.controller.items = rows;
            this.controller.shownQuery = query;
            this.controller.launchUpdate();
            return Unit.INSTANCE;
        }, continuation);
    }

    /** The rows of the launcher's apps (ranked, hidden ones too) whose label holds each word of query, case aside. */
    private List matchingApps(String query) {
        ArrayList rows = new ArrayList();
        List<String> words = DateRangeUtil.splitWords(lowered(query));
        if (words.isEmpty()) {
            return rows;
        }
        List apps = ((LauncherModel) ((SortedStyleList) ((BatchStore) this.controller.eventProvider).blacklist).styleRepository.getValue()).getSortedItems();
        for (Object app : apps) {
            String label = lowered(((AppItem) app).label);
            boolean all = true;
            for (String word : words) {
                all &= label.contains(word);
            }
            if (all) {
                rows.add(new HomeScreen.AppRow((AppItem) app));
            }
        }
        // Ranked as the first commit's search scoring (WordMatchComparable): the query as a whole word of the label first,
        // then by where it starts in the label (a prefix before an infix), else in the home list's order.
        String whole = String.join(" ", words);
        rows.sort(java.util.Comparator.comparing((Object row) -> !isWholeWord(lowered(((HomeScreen.AppRow) row).app.label), whole))
                .thenComparingInt(row -> lowered(((HomeScreen.AppRow) row).app.label).indexOf(words.get(0))));
        return rows;
    }

    /** Text in lower case, a capital İ's (Turkish) combining dot above dropped, so that a typed small i matches it. */
    private static String lowered(String text) {
        return text.toLowerCase(Locale.ROOT).replace("i\u0307", "i");
    }

    /** Whether text holds word (its first time) with no letter or digit right before or after it. */
    private static boolean isWholeWord(String text, String word) {
        int index = text.indexOf(word);
        int end = index + word.length();
        return index >= 0 && (index == 0 || !ScopeProvider.isWordChar(text.charAt(index - 1)))
                && (end == text.length() || !ScopeProvider.isWordChar(text.charAt(end)));
    }
}
