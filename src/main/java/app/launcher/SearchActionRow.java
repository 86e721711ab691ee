package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;

/**
 * A search result that does something when tapped (a contact, a web suggestion, a deep search):
 * its text on the text-only tile, as TextRow shows it, and what a tap on it runs with the tapped view.
 */
public final class SearchActionRow extends ListItem3 {
    public final String text;
    public final Function1<View, ?> onTap;

    public SearchActionRow(String text, Function1<View, ?> onTap) {
        super(51);
        this.text = text;
        this.onTap = onTap;
    }

    @Override
    public void bindContent(IconSource iconSource) {
        ((TextView) iconSource.itemView.findViewById(R.id.header_text_view)).setText(this.text);
        iconSource.itemView.setOnClickListener(view -> this.onTap.invoke(view));
    }

    /** The search field's Go on the first row (ScreenNavigator.requestFocusAt clicks it through bind) runs it as a tap does. */
    @Override
    public void bind(LauncherConfig config, IconSource iconSource, View view) {
        this.onTap.invoke(view);
    }
}
