package app.launcher;

import android.content.Context;

/**
 * Where the search screen's rows start: the context its dimensions are read in and the offset the
 * toolbar takes at the top of the list (its top margin plus its height).
 */
public final class SearchState {
    public final Context context;
    public final int extraOffset;

    public SearchState(Context context, int extraOffset) {
        this.context = context;
        this.extraOffset = extraOffset;
    }
}
