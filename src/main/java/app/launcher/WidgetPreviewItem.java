/*
 * Binds a tile in a widget picker. The tile shows the widget's title and an optional description
 * above a preview. The preview is either a live widget view built from the provider's preview
 * layout or a static image bound from the widget info. The provider's minimum sizes are multiplied
 * by a ScaleDensity factor, and the resulting height is clamped to dimension-resource bounds that
 * differ for live and static previews. bindContent requires the tile's IconSource to be a
 * WidgetPreviewTileViewModel. bind only forwards this item to the optional click handler.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;

public final class WidgetPreviewItem extends WidgetTile {
    public static final WidgetItemFactory Companion = new WidgetItemFactory();
    public final LoadContext widgetInfo;
    public final SwitchingHandler clickListener;
    public final SizeSpec type;
    public final ScaleSpec data;

    public WidgetPreviewItem(LoadContext widgetInfo, SwitchingHandler clickListener, SizeSpec type, ScaleSpec scaleSpec) {
        super(53);
        this.widgetInfo = widgetInfo;
        this.clickListener = clickListener;
        this.type = type;
        this.data = scaleSpec;
    }

    @Override
    public final void bind(AdapterContext adapterContext, IconSource iconSource, View view) {
        SwitchingHandler switchingHandler = this.clickListener;
        // With no click handler, bind does nothing.
        if (switchingHandler != null) { switchingHandler.onItemClick(this); }
    }

    @Override
    public final SizeSpec getDefaultType() {
        return this.type;
    }

    @Override
    public final void bindContent(IconSource iconSource) {
        boolean z2;
        // Any other IconSource type throws IllegalArgumentException before any view is touched.
        if (!(iconSource instanceof WidgetPreviewTileViewModel)) { throw new IllegalArgumentException("Failed requirement.".toString()); }
        int dimenPixels;
        Context context = iconSource.context;
        WidgetPreviewTileViewModel widgetPreviewTileViewModel = (WidgetPreviewTileViewModel) iconSource;
        TextView textView = widgetPreviewTileViewModel.titleView;
        LoadContext loadContext = this.widgetInfo;
        textView.setText(loadContext.rowsInfo);
        TextView textView2 = widgetPreviewTileViewModel.descriptionView;
        CharSequence charSequence = loadContext.description;
        // A null or empty description sets the view to GONE so it takes no space; text is set only
        // when shown.
        if (charSequence != null && charSequence.length() != 0) {
            z2 = false;
        } else {
            z2 = true;
        }
        textView2.setVisibility(!z2 ? View.VISIBLE : View.GONE);
        if (!z2) { textView2.setText(charSequence); }
        AppWidgetProviderInfo appWidgetProviderInfo = loadContext.providerInfo;
        // Throws ClassCastException unless data is a ScaleDensity. For example, a minHeight of 110
        // with factor 2 gives scale 220.
        float f = ((ScaleDensity) this.data).factor;
        float scale = appWidgetProviderInfo.minHeight * f;
        ViewGroup viewGroup = widgetPreviewTileViewModel.previewContainer;
        // Clearing first keeps a rebound tile from stacking an old preview under the new one.
        viewGroup.removeAllViews();
        boolean livePreview = true;
        if (FeatureFlags.livePreviewEnabled) {
            int previewLayout = appWidgetProviderInfo.previewLayout;
            // A live preview needs the feature flag and a previewLayout other than -1 or 0;
            // otherwise the static path runs.
            if (previewLayout != -1 && previewLayout != 0) {
                final PreviewWidgetView previewWidgetView = new PreviewWidgetView(new PreviewContext(widgetPreviewTileViewModel.context));
                // The clone has its initialLayout swapped to the preview layout, so the live view
                // inflates the preview without changing the provider info in loadContext.
                AppWidgetProviderInfo cloneForLauncherPreview = appWidgetProviderInfo.clone();
                cloneForLauncherPreview.initialLayout = appWidgetProviderInfo.previewLayout;
                previewWidgetView.setImportantForAccessibility(2);
                previewWidgetView.setAppWidget(-1, cloneForLauncherPreview);
                previewWidgetView.updateAppWidget(null);
                previewWidgetView.setVisibility(View.VISIBLE);
                previewWidgetView.setFocusable(false);
                previewWidgetView.setPadding(0, 0, 0, 0);
                // An addView failure is only logged. livePreview stays true, so the tile still
                // gets the live height and a cleared image.
                try {
                    viewGroup.addView(previewWidgetView);
                } catch (Exception e) {
                    LauncherUtils.log(e);
                }
            } else {
                livePreview = false;
            }
        } else {
            livePreview = false;
        }
        if (livePreview) {
            dimenPixels = RangeUtils.clamp((int) scale,
                    LauncherUtils.getDimenPixels(context, R.dimen.widget_live_preview_min_height),
                    LauncherUtils.getDimenPixels(context, R.dimen.widget_live_preview_max_height));
        } else {
            // Keeping minWidth at least 1 prevents division by zero in scale / minWidth below.
            float minWidth = Math.max(appWidgetProviderInfo.minWidth * f, 1.0f);
            // Aspect ratio from the target cell size, 0 when unknown
            float cellRatio;
            if (FeatureFlags.livePreviewEnabled) {
                int targetCellWidth = appWidgetProviderInfo.targetCellWidth;
                int targetCellHeight = WidgetInfoCompat.getTargetCellHeight(appWidgetProviderInfo);
                if (targetCellWidth != 0 && targetCellHeight != 0) {
                    cellRatio = (float) targetCellHeight / targetCellWidth;
                } else {
                    cellRatio = 0.0f;
                }
            } else {
                cellRatio = 0.0f;
            }
            // Static height is scale * 0.66 * max(1, ratio), truncated to int and then clamped.
            // The ratio is the target cell height over width when both are known, else scale /
            // minWidth. For example, scale 200 with minWidth 100 gives 200 * 0.66 * 2 = 264. A
            // cell ratio of 0.5 is raised to 1, giving 132.
            dimenPixels = RangeUtils.clamp((int) (scale * 0.66f * Math.max(1.0f, cellRatio == 0.0f ? scale / minWidth : cellRatio)),
                    LauncherUtils.getDimenPixels(context, R.dimen.widget_static_preview_min_height),
                    LauncherUtils.getDimenPixels(context, R.dimen.widget_static_preview_max_height));
        }
        // The computed height is passed with the label text view, the same way in both branches.
        LazyFactory.loadPreview(widgetPreviewTileViewModel.labelText, dimenPixels);
        // Live tiles drop any image left from an earlier static binding; static tiles bind their
        // image from the widget info.
        if (livePreview) {
            widgetPreviewTileViewModel.imageView.setImageDrawable(null);
        } else {
            widgetPreviewTileViewModel.bindInfo(loadContext);
        }
    }
}
