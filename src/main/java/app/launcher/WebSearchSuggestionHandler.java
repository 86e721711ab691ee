/*
 * Handles a web-search suggestion click by building a view intent for the stored URL string. It
 * starts that intent with the host's context, passing the clicked view so that a failure can be
 * reported. It then logs an analytics event and returns the unit result.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class WebSearchSuggestionHandler implements Function4 {
    public final int kind;
    public final SearchHost host;
    public final String url;

    /**
     * The URL string is stored exactly as given and is only parsed when the handler is invoked.
     */
    public WebSearchSuggestionHandler(SearchHost searchHost, String str, int i) {
        this.kind = i;
        this.host = searchHost;
        this.url = str;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        // All four arguments are cast before anything else runs, so arguments of the wrong type
        // throw ClassCastException before any intent is started.
        ActionItem2 actionItem2 = (ActionItem2) arg1;
        View view = (View) arg2;
        SearchQuery suggestionData = (SearchQuery) arg3;
        Bundle bundle = (Bundle) arg4;
        switch (this.kind) {
            case 0:
                {
                    Context context = this.host.context;
                    AndroidCompat.startActivityOrShowError(new Intent("android.intent.action.VIEW", Uri.parse(this.url)), context, view);
                    Analytics.logEvent("open_web_search_suggestion");
                    break;
                }
            default:
                {
                    Context context = this.host.context;
                    AndroidCompat.startActivityOrShowError(new Intent("android.intent.action.VIEW", Uri.parse(this.url)), context, view);
                    Analytics.logEvent("open_web_search_suggestion");
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
