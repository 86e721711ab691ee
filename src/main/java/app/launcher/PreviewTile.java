package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Base of the tiles that preview a notification: its title, its text and subtext, and its
 * relative time (shown in a container of its own).
 */
public abstract class PreviewTile extends IconSource {
    public final TextView titleView;
    public final TextView textView;
    public final TextView subtextView;
    public final View timeContainer;
    public final TextView timeText;

    public PreviewTile(PreferenceStore store, View view) {
        // A notification's tile can't be dragged out of its list.
        super(store, view, true);
        this.titleView = (TextView) view.findViewById(R.id.header_text_view);
        this.textView = (TextView) view.findViewById(R.id.content_text_view);
        this.subtextView = (TextView) view.findViewById(R.id.subtext_text_view);
        this.timeContainer = view.findViewById(R.id.time_container);
        this.timeText = (TextView) view.findViewById(R.id.time);
    }
}
