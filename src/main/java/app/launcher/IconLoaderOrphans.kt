package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import common.currentState
import dralalio.launcher.theming.ThemeManager
import java.util.ArrayList
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

/** IconLoader's former bodies, which no caller reaches (see IconLoader). */
class IconLoaderOrphans {

    suspend fun loadIcon(
        pack: PackContext,
        item: IconStyle,
        context: Context,
        size: Int,
        fallbackSize: Int
    ): Any? {
        val isDarkTheme: Boolean = ThemeAttrs.isDarkTheme(context)
        val iconPackContext: Navigator = pack.navigator
        val appearance = iconPackContext.currentState
        // Casting fails with ClassCastException unless the pack's navigator is also a
        // ThemeManager.
        val iconColor: Int = (iconPackContext as ThemeManager).themeColorPalette.primary
        // The fill is forced light in a dark theme and dark otherwise; loadShortcutIcon takes it
        // from the caller instead.
        val style = AnyconsIconRenderer(item, appearance, iconColor, fillIntent = if (isDarkTheme) FillIntent.FORCED_LIGHT else FillIntent.FORCED_DARK)

        return PackContext.resolveIcon(
            pack,
            style,
            size,
            DefaultIconProvider(fallbackSize, context, null)
        )
    }

    suspend fun loadShortcutIcon(
        resolver: ShortcutIconResolver,
        helper: ActionHelper,
        mode: FillIntent?,
        size: Int,
        source: suspend () -> Any?
    ): Any? {
        val iconPackContext: Navigator = helper.iconPackContext
        val appearance = iconPackContext.currentState
        val iconColor: Int = (iconPackContext as ThemeManager).themeColorPalette.primary
        val style = AnyconsIconRenderer(
            resolver.item,
            appearance,
            iconColor,
            fillIntent = mode
        )

        // The requested size and the size manager's icon size are both passed to render.
        val iconSize: Int = (helper.sizeProvider as IconSizeManager).iconSize()

        val actionContext = ActionContext(size, resolver.item)

        // A non-Drawable result throws ClassCastException here, and a null result throws as well.
        val drawable: Drawable = style.render(
            size,
            source,
            iconSize,
            ResolutionInfo(
                null,
                actionContext
            )
        ) as Drawable
        return AppUtils.createLauncherItem(
            helper.host as AccountUpdater,
            drawable,
            null,
            false,
            2
        )
    }

    suspend fun saveAll(
        controller: ItemsController
    ) {
        val items: ArrayList<ClassSourceRecord> =
            (GlobalContext.get().get<MarkerInterface2>() as LauncherModel).loadAll()

        // Sets flag 0x100 on every item when none has it yet, otherwise clears it on all of them
        val noneFlagged: Boolean = items.none { item: ClassSourceRecord ->
            item.flags and 0x100 == 0x100
        }


        // All items get the same decision, so after one call the flag is either set on every item
        // or cleared on every item.
        for (item in items) {
            val flags: Int = if (noneFlagged)
                item.flags or 0x100
            else
                item.flags and (0x100.inv())

            val updater: IteratorState = controller.get()
            Preconditions.updateItem(updater, item, flags, null, null, 58)
        }

    }

}
