package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A widget's tile in the picker (home_tile_widget_preview, kind 53): its size and description, and
 * a preview area sized by the item that holds the live preview or the static image.
 */
public final class WidgetPreviewTileViewModel extends IconSource {
    public final Context context;
    public final TextView titleView;
    public final TextView descriptionView;
    public final View labelText;
    public final ViewGroup previewContainer;
    public final ImageView imageView;

    public WidgetPreviewTileViewModel(PreferenceStore store, View view) {
        super(store, view, false);
        this.context = view.getContext();
        this.titleView = (TextView) view.findViewById(R.id.header_text_view);
        this.descriptionView = (TextView) view.findViewById(R.id.content_text_view);
        this.labelText = view.findViewById(R.id.container);
        this.previewContainer = (ViewGroup) view.findViewById(R.id.inner_container);
        this.imageView = (ImageView) view.findViewById(R.id.icon_image_view);
    }

    /** Shows the provider's static preview image, or its icon when it has none. */
    public final void bindInfo(LoadContext info) {
        Drawable preview = info.providerInfo.loadPreviewImage(this.context, 0);
        this.imageView.setImageDrawable(preview != null ? preview : info.providerInfo.loadIcon(this.context, 0));
    }
}
