/*
 * An abstract widget frame that inflates a fixed restoration layout into itself, then inflates a
 * subclass layout into that layout's inner container. Binding an item picks a theme foreground
 * color, popup or wallpaper, and derives a dark flag from its HSL lightness. It then gives the
 * outer container a filled rounded background and the inner container a stroked rounded outline,
 * and finally hands the item to the subclass's onBindItem. Padding and the colors depend on a
 * bound item, so bindItem must run before applyPadding has any effect.
 */
package app.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import dralalio.launcher.R;

public abstract class RestoringWidgetView extends FrameLayout implements WidgetView {

    public int foregroundColor;

    @Nullable
    public ClassSourceRecord widgetItem = null;

    /**
     * Evaluated while foregroundColor still holds its default 0, so this flag reflects color 0
     * until bindItem recomputes it.
     */
    public boolean foregroundColorDark = ColorUtils.getHsl(foregroundColor).lightness < 0.3D;

    public final FrameLayout outerContainer;

    public final ConstraintLayout innerContainer;

    public RestoringWidgetView(Context context, int layout) {
        super(context, null);

        // ViewGroups skip onDraw by default; clearing this flag lets this view draw its own
        // content.
        setWillNotDraw(false);

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the inflated containers children here, which the
        // findViewById calls below rely on.
        inflater.inflate(R.layout.widget_in_restoration, this, true);

        outerContainer = findViewById(R.id.outer_container);
        innerContainer = findViewById(R.id.inner_container);
        // innerContainer must be found first, since the subclass layout is inflated into it.
        inflater.inflate(layout, innerContainer, true);
    }

    @Override
    public final View asView() {
        return this;
    }

    @Override
    public final void bindItem(ClassSourceRecord widgetItem, ErrorLogger errorLogger) {
        this.widgetItem = widgetItem;

        if (widgetItem.isPopup()) {
            this.foregroundColor = ThemeAttrs.resolveColor(getContext(), R.attr.onBackgroundColor, null, 6);
        } else {
            this.foregroundColor = ThemeAttrs.resolveColor(getContext(), R.attr.onWallpaperColor, null, 6);
        }
        this.foregroundColorDark = ColorUtils.getHsl(this.foregroundColor).lightness < 0.3D;

        // The outer radius adds the elevation so its corners match the inner ones inset around
        // them; at density 2 with a 16px radius the outer corners are 24px.
        float radius = DimenUtils.getCornerRadius(getContext(), R.dimen.corner_radius_default);
        // Both sizes are dp converted to pixels by density, e.g. density 2 gives an 8px elevation
        // and a 4px stroke.
        float elevation = 4 * getContext().getResources().getDisplayMetrics().density;
        float strokeWidth = 2 * getContext().getResources().getDisplayMetrics().density;
        // Mask 6 drops the stroke color and width, so this is a fill only: the foreground blended
        // with 20 when it is dark, 70 otherwise.
        outerContainer.setBackground(
                createBackground(this, ColorUtils2.blendColors(foregroundColor, foregroundColorDark ? 20 : 70), 0, 0.0F, radius + elevation, 6));
        // Clips the children to the outline of the rounded background so content does not spill
        // past the corners.
        outerContainer.setClipToOutline(true);

        // Mask 1 drops the fill, leaving a transparent shape with a foreground-colored stroke of
        // strokeWidth.
        innerContainer.setBackground(
                createBackground(this, 0, this.foregroundColor, strokeWidth, radius, 1));
        innerContainer.setClipToOutline(true);

        // Called last so the subclass sees the final colors and backgrounds.
        onBindItem(widgetItem);
    }

    public final int getForegroundColor() {
        return foregroundColor;
    }

    @Override
    public final void applyPadding() {
        // Nothing is bound yet, so the popup or home choice cannot be made; the padding is left
        // unchanged.
        if (widgetItem == null) {
            return;
        }
        final int padding;
        if (widgetItem.isPopup()) {
            padding = DimenUtils.getPaddingSize(getContext(), R.dimen.popup_item_padding);
        } else {
            padding = DimenUtils.getPaddingSize(getContext(), R.dimen.home_widget_padding);
        }
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Only stores the value; foregroundColorDark and the existing backgrounds are not recomputed
     * until the next bindItem.
     */
    public final void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public final void setForegroundColorDark(boolean foregroundColorDark) {
        this.foregroundColorDark = foregroundColorDark;
    }

    @Override
    public final void updateWidgetSize(View appWidgetHostView) {
        // A host that has not been laid out yet reports width 0; the current layout params are
        // kept in that case.
        if (appWidgetHostView.getWidth() <= 0) {
            Logger3.logger.warn("Widget root view width is zero. Abort updating widget size.");
            return;
        }
        // Matches the host's pixel width, fills the parent's height and centers the frame.
        setLayoutParams(new LayoutParams(appWidgetHostView.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public abstract void onBindItem(ClassSourceRecord widgetItem);

    // Bits of defaultsMask: 1 drops the fill color, 2 the stroke color, 4 the stroke width.
    public static MaterialShapeDrawable createBackground(
            RestoringWidgetView view,
            int color,
            int strokeColor,
            float strokeWidth,
            float radius,
            int defaultsMask
    ) {
        int resolvedStrokeColor = 0;
        // With mask 1 the fill is 0, which makes it fully transparent.
        int fillColor = (defaultsMask & 1) != 0 ? 0 : color;
        if ((defaultsMask & 2) == 0) {
            resolvedStrokeColor = strokeColor;
        }
        if ((defaultsMask & 4) != 0) {
            strokeWidth = 0.0F;
        }
        // All four corners are rounded with the same absolute radius, and the edges are plain
        // straight lines.
        RoundedCornerTreatment topLeftCorner = new RoundedCornerTreatment();
        RoundedCornerTreatment topRightCorner = new RoundedCornerTreatment();
        RoundedCornerTreatment bottomRightCorner = new RoundedCornerTreatment();
        RoundedCornerTreatment bottomLeftCorner = new RoundedCornerTreatment();
        EdgeTreatment topEdge = new EdgeTreatment();
        EdgeTreatment rightEdge = new EdgeTreatment();
        EdgeTreatment bottomEdge = new EdgeTreatment();
        EdgeTreatment leftEdge = new EdgeTreatment();
        AbsoluteCornerSize topLeftRadius = new AbsoluteCornerSize(radius);
        AbsoluteCornerSize topRightRadius = new AbsoluteCornerSize(radius);
        AbsoluteCornerSize bottomRightRadius = new AbsoluteCornerSize(radius);
        AbsoluteCornerSize bottomLeftRadius = new AbsoluteCornerSize(radius);
        ShapeAppearanceModel shape = ShapeAppearanceModel.builder()
                .setTopLeftCorner(topLeftCorner)
                .setTopRightCorner(topRightCorner)
                .setBottomRightCorner(bottomRightCorner)
                .setBottomLeftCorner(bottomLeftCorner)
                .setTopLeftCornerSize(topLeftRadius)
                .setTopRightCornerSize(topRightRadius)
                .setBottomRightCornerSize(bottomRightRadius)
                .setBottomLeftCornerSize(bottomLeftRadius)
                .setTopEdge(topEdge)
                .setRightEdge(rightEdge)
                .setBottomEdge(bottomEdge)
                .setLeftEdge(leftEdge)
                .build();
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(shape);
        drawable.setFillColor(ColorStateList.valueOf(fillColor));
        // A stroke is applied only when both color and width are nonzero, so a stroke color of 0
        // also yields no outline.
        if (resolvedStrokeColor != 0 && strokeWidth != 0.0F) {
            drawable.setStrokeWidth(strokeWidth);
            drawable.setStrokeColor(ColorStateList.valueOf(resolvedStrokeColor));
        }
        return drawable;
    }
}
