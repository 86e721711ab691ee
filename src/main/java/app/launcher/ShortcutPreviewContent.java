package app.launcher;

import android.view.View;
import android.widget.TextView;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Binds dialog_content_shortcut_preview: the label goes into the text view, and the icon source
 * runs on the dialog's scope to fill the icon view.
 */
public final class ShortcutPreviewContent implements Function2<Object, Object, Object> {
    public final PreviewAction iconSource;
    public final CharSequence label;

    public ShortcutPreviewContent(PreviewAction iconSource, CharSequence label) {
        this.iconSource = iconSource;
        this.label = label;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        View content = (View) view;
        ((TextView) content.findViewById(R.id.content_text_view)).setText(this.label);
        ((DialogBuilder) dialog).invoke(this.iconSource, content.findViewById(R.id.icon_image_view), null, null);
        return Unit.INSTANCE;
    }
}
