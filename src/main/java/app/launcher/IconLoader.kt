package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.theming.ThemeManager
import java.util.ArrayList
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

class IconLoader {

    suspend fun loadIcon(
        pack: PackContext,
        item: IconItem,
        context: Context,
        size: Int,
        fallbackSize: Int
    ): Any? {
        val isDarkTheme: Boolean = ThemeAttrs.isDarkTheme(context)
        val iconPackContext: IconPackContext = pack.iconPackContext
        val appearance = IconAppearances.of(iconPackContext)
        // Casting fails with ClassCastException unless the pack's IconPackContext is also a
        // ThemeManager.
        val iconColor: Int = (iconPackContext as ThemeManager).currentPalette().iconColor
        // The mode is 2 in a dark theme and 1 otherwise; loadShortcutIcon takes it from the caller
        // instead.
        val style: IconStyle = IconStyle(item, appearance, iconColor, null, if (isDarkTheme) 2 else 1, 8)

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
        mode: Int,
        size: Int,
        source: suspend () -> Any?
    ): Any? {
        val iconPackContext: IconPackContext = helper.iconPackContext
        val appearance = IconAppearances.of(iconPackContext)
        val iconColor: Int = (iconPackContext as ThemeManager).currentPalette().iconColor
        val style: IconStyle = IconStyle(
            resolver.item,
            appearance,
            iconColor,
            null,
            mode,
            8
        )

        // The requested size and the size manager's icon size are both passed to loadDrawable.
        val iconSize: Int = (helper.sizeProvider as IconSizeManager).iconSize()

        val actionContext = ActionContext(size, resolver.item)

        // A non-Drawable result throws ClassCastException here, and a null result throws as well.
        val drawable: Drawable = style.loadDrawable(
            size,
            source,
            iconSize,
            ResolutionInfo(
                null,
                actionContext
            )
        ) as Drawable
        return DrawableUtils.toIcon(
            (helper.host as ResourceHolder).resources(),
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
