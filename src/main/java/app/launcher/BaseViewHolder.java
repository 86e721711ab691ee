package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A list row with a header text (header_text_view, when the layout has one). Rows of the home
 * tiles also know the store that handles their clicks and whether they start highlighted.
 */
public class BaseViewHolder extends IconSource {
    public final TextView textView;
    public final PreferenceStore store;
    public final boolean highlighted;

    public BaseViewHolder(View view) {
        this(null, view, false);
    }

    public BaseViewHolder(PreferenceStore store, View view, boolean highlighted) {
        super(store, view, highlighted);
        this.store = store;
        this.highlighted = highlighted;
        this.textView = (TextView) view.findViewById(R.id.header_text_view);
        view.setActivated(highlighted);
    }
}
