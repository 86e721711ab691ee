package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import org.koin.java.KoinJavaComponent;

/**
 * The features page's search page (FeaturesPrefScreen.pendingTask, run by the search rows through
 * PlayerAction 2): the web search suggestions engine, one row per engine the suggestion provider
 * knows, the stored one checked. When it closes, the checked engine's code is stored under the key
 * the provider follows; "None" (-1) turns the suggestions off.
 */
public final class SearchPrefsDialog implements Runnable, Function1 {
    public final FeaturesPrefScreen screen;

    public SearchPrefsDialog(FeaturesPrefScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        this.screen.settingsContext.breakerHost.runOnCodeExecution(this);
    }

    @Override
    public final Object invoke(Object receiver) {
        DialogBuilder dialog = (DialogBuilder) receiver;
        Context context = dialog.context;
        SharedPreferences prefs = this.screen.prefs;
        int selected = prefs.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1);
        dialog.setTitle(context.getText(R.string.web_search_suggestions), null);
        DialogUtils.addMessage(dialog, context.getText(R.string.web_search_suggestions_description_sentence), false, 14);
        for (SuggestionSource source : ((WebSearchSuggestionProvider) KoinJavaComponent.get(WebSearchSuggestionProvider.class)).getOptions()) {
            DialogUtils.addCheckboxItem(dialog, source.getStatusCode(), context.getText(source.getVisibility()), null,
                    new IconSpec(source.getItemKey(), null), null, null, source.getStatusCode() == selected, false, null, null, 948);
        }
        dialog.onSelect = (Function3<Object, Object, Object, Object>) (sheet, answer, values) -> {
            for (Object value : (List) values) {
                prefs.edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", (Integer) value).apply();
            }
            return Unit.INSTANCE;
        };
        return Unit.INSTANCE;
    }
}
