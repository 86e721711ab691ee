/*
 * Grid tile that shows the ic_music_note_on_wallpaper drawable wrapped by InsetIcon's shadow
 * builder. The built drawable is cached and reused until the theme's on-wallpaper color changes.
 */
package app.launcher;

import android.content.Context;
import android.widget.ImageView;

import dralalio.launcher.R;

public final class MusicNoteIcon extends GridTile {
    public final int iconRes;
    public InsetIcon drawable;
    /**
     * Holds the on-wallpaper color the cached drawable was built for; bindContent compares it with
     * the current color to decide whether to rebuild.
     */
    public int cachedTint;

    public MusicNoteIcon(int gridX, AppItem widgets) {
        super(58, 10, gridX, widgets);
        this.iconRes = R.drawable.ic_music_note_on_wallpaper;
    }

    @Override
    public void bindContent(IconSource vh) {
        super.bindContent(vh);
        // The holder must be an EmptyTileViewModel, or this cast throws ClassCastException.
        EmptyTileViewModel viewModel = ((EmptyTileViewModel)vh);
        ImageView icon = viewModel.iconView;
        int color = ThemeAttrs.resolveColor(
                icon.getContext(),
                R.attr.onWallpaperColor,
                null,
                6
        );
        // Building is skipped when a drawable already exists for the same color, so rebinding an
        // unchanged tile reuses the cached instance; a different color forces a rebuild.
        if (this.drawable == null || color != this.cachedTint) {
            InsetIconCompanion shadowDrawable = InsetIcon.Companion;
            Context context = icon.getContext();
            shadowDrawable.getClass();
            InsetIcon result = InsetIconCompanion.buildShadow(
                    context.getDrawable(
                            this.iconRes
                    ),
                    context,
                    1.0f,
                    ThemeAttrs.resolveColor(
                            context,
                            R.attr.shadowColorOnWallpaper,
                            null,
                            6
                    )
            );
            this.drawable = result;
            this.cachedTint = color;
        }
        icon.setImageDrawable(this.drawable);
    }
}
