/*
 * Binds one wallpaper collection card in a list. The constructor looks up the card's thumbnail,
 * info icon, name text and scrim views and builds one folder icon span. bind then recolours those
 * views from a colour scheme built by the owning WallpaperCollectionAdapter, and starts a
 * LauncherStartupCoroutine in the holder's own main-thread scope with the holder and the bound
 * item. The name text is rebuilt on every bind from the folder icon and the wallpaper's category.
 */
package app.launcher;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;

import com.google.android.material.card.MaterialCardView;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;

public final class ItemViewHolder2 extends BaseItemViewHolder {
    // 0 = question/answer item, 1 = wallpaper collection item
    public final int variant;

    // Header container for question items, coroutine scope for wallpaper items
    public final Object headerOrScope;

    public final ImageView iconView;

    public final View body;
    public final TextView titleView;
    public Object decorDrawable;

    public final View linkView;

    public final View answerText;
    public final TypedItemAdapter host;

    /**
     * This constructor fixes variant at 1 and stores a new MainScope in headerOrScope, which bind
     * later casts back to CoroutineScope.
     */
    public ItemViewHolder2(final WallpaperCollectionAdapter wallpaperCollectionAdapter, final View view) {
        super(view);
        this.variant = 1;
        this.host = wallpaperCollectionAdapter;
        this.headerOrScope = CoroutineScopeKt.MainScope();
        this.iconView = (ImageView) view.findViewById(R.id.wallpaper_thumbnail);
        // The info icon is typed as a plain View here, so bind casts it back to ImageView before
        // setting its drawable.
        this.body = (ImageView) view.findViewById(R.id.info_icon);
        this.titleView = (TextView) view.findViewById(R.id.wallpaper_name);
        this.answerText = view.findViewById(R.id.scrim_view);
        // The item's root view must be a MaterialCardView, because bind sets ripple and background
        // tint on it through linkView; any other root type fails this cast.
        this.linkView = (MaterialCardView) view;
        final Context context = view.getContext();
        // A single span instance is created per holder and reused on every bind, so the icon
        // drawable is loaded once rather than on each bind.
        this.decorDrawable = new CenteredImageSpan(context.getDrawable(R.drawable.ic_ip_act_folder), 1.8f, true);
    }

	@Override
	public final void bind(final DisplayItem displayItem) {
        // Only a default branch exists, so every variant value takes the wallpaper path, and the
        // item must be a CategoryThumbnailItem or the cast below throws.
        switch (this.variant) {
            default:
                final CategoryThumbnailItem actionDisplayItem = (CategoryThumbnailItem) displayItem;
                // A new coroutine is launched in the holder's scope on each bind, receiving this
                // holder and the item just bound.
                LaunchDefaults.launch$default((CoroutineScope) this.headerOrScope, null, null, new LauncherStartupCoroutine(this, actionDisplayItem, null, 6), 3, null);
                final View itemView = this.itemView;
                final Context context = itemView.getContext();
                WallpaperCollectionAdapter wallpaperCollectionAdapter = (WallpaperCollectionAdapter) this.host;
                // The colour scheme is rebuilt on every bind from the adapter and the view's
                // context, so colour changes take effect when a card is rebound.
                final ColorScheme colorScheme = WallpaperCollectionAdapter.createColorScheme(wallpaperCollectionAdapter, context);
                final TextView titleView = this.titleView;
                titleView.setTextColor(colorScheme.textColor);
                final Resources resources = itemView.getResources();
                final int integer;
                // Shadow radius and vertical offset come from integer resources and are widened to
                // float, with no horizontal offset.
                integer = resources.getInteger(R.integer.shadow_radius);
                final float n4 = resources.getInteger(R.integer.shadow_dy);
                final int shadowColor = colorScheme.shadowColor;
                titleView.setShadowLayer((float)integer, 0.0f, n4, shadowColor);
                // The scrim's background is derived from the same shadow colour used for the
                // title.
                final Drawable create = DrawableFactory.create(shadowColor, 80);
                ((View)this.answerText).setBackground(create);
                final MaterialCardView materialCardView = (MaterialCardView)this.linkView;
                materialCardView.setRippleColor(ColorStateList.valueOf((int)colorScheme.rippleColor));
                materialCardView.setBackgroundTintList(ColorStateList.valueOf((int)colorScheme.backgroundTint));
                final Drawable drawable = context.getDrawable(R.drawable.ic_ip_act_no_internet_connection);
                DialogSections.tint(drawable, colorScheme.iconTint);
                final ImageView imageView = (ImageView)this.body;
                imageView.setImageDrawable(drawable);
                // 8 is View.GONE, so the no-connection icon is loaded and tinted but stays hidden
                // and takes no layout space.
                imageView.setVisibility(8);
                final String payload = actionDisplayItem.wallpaper.getCategory();
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                SpanUtils.appendIcon(spannableStringBuilder, (CenteredImageSpan)this.decorDrawable);
                // A narrow no-break space separates the folder icon from the category name so a
                // line break cannot fall between them.
                spannableStringBuilder.append('\u202f');
                spannableStringBuilder.append(payload);
                titleView.setText((CharSequence)spannableStringBuilder);
        }
    }
}
