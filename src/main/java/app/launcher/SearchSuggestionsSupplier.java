/*
 * Supplies one fixed search-result item chosen by variant: the web suggestions header, a
 * data-saver notice, or a search-engine-unavailable error.
 */
package app.launcher;

import dralalio.launcher.R;

public final class SearchSuggestionsSupplier implements ValueSupplier {
    public final int variant;
    public final WebSuggestionsSource owner;

    public SearchSuggestionsSupplier(WebSuggestionsSource source, int i) {
        this.variant = i;
        this.owner = source;
    }

    @Override // app.launcher.ValueSupplier
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Only the header reads its text through appContext; both other variants build
                // their items with the source's context.
                return new SingleItemResult(new CategoryItem(0, this.owner.appContext.getString(R.string.web_suggestions_header), 0L, 0, 29));
            case 1:
                WebSuggestionsSource source = this.owner;
                // Only this variant sets the SEARCH category and attaches SourceAction(11,
                // source); the error variant passes null for both.
                return ItemFactory.create(source.context, R.string.web_suggestions_data_saver_enabled_less_results, null, 0, R.string.web_suggestions_data_saver_enabled, null, 0, R.drawable.ic_ip_act_data_saver_on, null, null, true, ResultCategory.SEARCH, 0L, new SourceAction(11, source), 2486);
            // Any variant other than 0 or 1 yields the error item, with the prohibit icon.
            default:
                return ItemFactory.create(this.owner.context, R.string.error_unknown, null, 0, R.string.search_engine_unavailable, null, 0, R.drawable.ic_ip_act_prohibit, null, null, true, null, 0L, null, 7606);
        }
    }
}
