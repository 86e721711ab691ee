/*
 * Placeholder view for a widget that could not be restored. On bind it colors two text lines and
 * an icon with the foreground color, and adds a wallpaper shadow only when that color is not dark.
 * The header gets a tap-to-restore message, and the subheader is built from the widget label and
 * the item's name. The three child views are looked up once in the constructor from the layout
 * handed to the superclass, so onBindItem relies on that layout containing them.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

public final class CouldNotRestoreView
    extends RestoringWidgetView
{
    public final TextView headerTextView;
    public final TextView subHeaderTextView;
    public final ImageView notFoundImageView;

    @Override
    public final void onBindItem(ClassSourceRecord item) {
        int foregroundColor = this.getForegroundColor();
        TextShadow shadow;
        // The shadow uses the themed shadow color and the radius and dy resources only when
        // foregroundColorDark is false; a dark foreground gets TextShadow.NONE.
        if (!this.foregroundColorDark) {
            int shadowColor = ThemeAttrs.resolveColor(this.getContext(), R.attr.shadowColorOnWallpaper, null, 6);
            shadow = new TextShadow((float)this.getContext().getResources().getInteger(R.integer.shadow_radius), 0.0F, this.getContext().getResources().getInteger(R.integer.shadow_dy), shadowColor);
        } else {
            shadow = TextShadow.NONE;
        }

        // The shadow is unpacked once so both text views get an identical shadow layer.
        int color = shadow.color;
        float dy = shadow.dy;
        float dx = shadow.dx;
        float radius = shadow.radius;
        TextView textView = this.headerTextView;
        textView.setTextColor(foregroundColor);
        textView.setShadowLayer(radius, dx, dy, color);
        textView = this.subHeaderTextView;
        textView.setTextColor(foregroundColor);
        textView.setShadowLayer(radius, dx, dy, color);
        this.headerTextView.setText((CharSequence)this.getContext().getString(R.string.backup_tap_to_restore));
        // Joins the widget string and the item name with the middot concatenation resource; the
        // remaining arguments are passed as they stand.
        this.subHeaderTextView.setText((CharSequence)ErrorLogger.joinStrings(this.getContext(), R.string.concatenation_middot, 0, R.string.widget, item.name, null, 18));
        Drawable icon = this.getContext().getDrawable(R.drawable.ic_ip_act_widget_crossed);
        // The dark flag is captured before tinting and decides whether the tinted icon is wrapped
        // in a shadow drawable or shown as is.
        boolean dark = this.foregroundColorDark;
        DialogSections.tint(icon, this.getForegroundColor());
        Drawable shownIcon = icon;
        if (!dark) {
            shownIcon = ShadowDrawables.createShadowDrawable(InsetIcon.Companion, icon, this.getContext());
        }

        this.notFoundImageView.setImageDrawable(shownIcon);
    }

    public CouldNotRestoreView(Context context) {
        super(context, R.layout.widget_could_not_be_restored);
        this.headerTextView = (TextView)this.findViewById(R.id.header_text_view);
        this.subHeaderTextView = (TextView)this.findViewById(R.id.sub_header_text_view);
        this.notFoundImageView = (ImageView)this.findViewById(R.id.widget_not_found_image);
    }
}
