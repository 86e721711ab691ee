/*
 * Tile view holder that adds a content TextView, found by its view id, to the base tile model. The
 * short constructor fixes the layout flags and then sizes the icon.
 */
package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/// Base class for view holders with a content text view.
public class ContentViewHolder extends DefaultTileViewModel {
    /// The text view for content.
    public final TextView contentTextView;

    /**
     * The last int is not used. This constructor always builds a full-width tile without delete
     * support, then calls sizeIcon with the same view and kind.
     */
    public ContentViewHolder(final PreferenceStore repository, final View itemView, final int kind, final int ignored) {
        this(repository, itemView, kind, true, false);
        sizeIcon(itemView, kind);
    }

    @Override
    public String toString() {
        headlineTextView.getText();
        contentTextView.getText();
        // The returned text shows neither the headline nor the content; both are replaced by fixed
        // placeholders.
        return "Stvh(ht=***, ct=***)";
    }

    public ContentViewHolder(final PreferenceStore repository, final View itemView, final int kind, final boolean isFullWidth, final boolean supportsDelete) {
        super(repository, itemView, kind, isFullWidth, supportsDelete);
        this.contentTextView = itemView.findViewById(R.id.content_text_view);
    }
}
