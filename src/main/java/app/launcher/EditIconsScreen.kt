/*
 * Builds the list for checking which installed apps an icon source fails to cover. There are two
 * modes, set by the secondary constructor that created the screen: an anycon pack checked through
 * CheckScope, or an icon pack checked through a WidgetResolver. resolveValue loads the app sets,
 * picks one by filterState and sorts it by label. It then assembles a header, a summary row, an
 * optional info row and one row per app through ItemListBuilder. The summary row's tap toggles
 * includeExtras, which decides whether hidden apps are listed under the blacklist category or
 * summarised by a single hide-apps row.
 */
package app.launcher

import android.view.View
import dralalio.launcher.R
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The primary constructor leaves source, supportedAppsItem and missingIconsItem unset and both ids
 * at 0. They are filled in by the secondary constructors, which run their bodies after the init
 * block.
 */
class EditIconsScreen(
    private val scope: CoroutineScopeHolder,
    private val navigator: Navigator,
    private val iconRepository: IconRepository,
    private val itemFactory: ItemFactory,
    screenParams: ScreenParams
) : ListScreen(screenParams, Destination.CUSTOM_ICON_OVERVIEW) {
    // 0: anycon pack check, 1: icon pack check
    private var mode: Int = 0
    /**
     * Holds a CheckScope in mode 0 and a WidgetResolver in mode 1. resolveValue casts it according
     * to mode, so a mismatch between mode and source throws ClassCastException.
     */
    private lateinit var source: Any
    /**
     * When true, hidden apps are appended as rows under blacklistCategory; when false,
     * hideAppsItem stands in for them. Only the summary row actions flip it.
     */
    private var includeExtras = false

    private val closeButton = ButtonItem(R.drawable.ic_ip_act_done, 3, context.getString(R.string.button_close), false)
    private val blacklistCategory = CategoryItem(R.drawable.ic_ip_act_eye_crossed, context.getString(R.string.category_blacklist))
    private val filterCategory: CategoryItem
    private lateinit var supportedAppsItem: ListItem
    private lateinit var missingIconsItem: ListItem
    private val hideAppsItem: ListItem
    /**
     * Passed to EnumUnboxingUtility.ordinal to choose which app set and which summary row
     * resolveValue shows. Set to 1 in init and not changed elsewhere in this class.
     */
    private var filterState: Int

    /**
     * Drawn from IdGenerator.counter in the secondary constructors. firstItemId tags the info row
     * (category icon info or icon assistant); secondItemId tags the summary row that toggles
     * includeExtras.
     */
    private var firstItemId = 0L
    private var secondItemId = 0L

    init {
        val advancedCategory = CategoryItem(R.drawable.ic_ip_act_add, context.getString(R.string.pref_advanced))
        filterCategory = CategoryItem(R.drawable.ic_ip_act_circle_small, badgeIcon = R.drawable.ic_ip_act_filter)
        // The hide-apps row opens FilterAppsScreen through listScreen; the ?. call does nothing
        // when listScreen is null.
        hideAppsItem = itemFactory.createItem(title = R.string.hide_apps_select, image = R.drawable.ic_ip_act_eye_crossed, category = advancedCategory, isEnabled = true, action = { listScreen?.openScreen(FilterAppsScreen(scope, navigator, itemFactory, it.params)) })
        filterState = 1
        // Runs once per instance, since both secondary constructors delegate to the primary one.
        AppAnalytics.logEvent("open_edit_icons_screen")
    }

    constructor(scope: CoroutineScopeHolder, gcd: WidgetResolver, iconRepository: IconRepository, navigator: Navigator, itemFactory: ItemFactory, screenParams: ScreenParams) : this(scope, navigator, iconRepository, itemFactory, screenParams) {
        this.mode = 1
        this.source = gcd
        this.supportedAppsItem = itemFactory.createItem(title = R.string.all_apps_supported, titleStyle = 3, image = R.drawable.ic_ip_act_check_circle, isEnabled = true)
        this.missingIconsItem = itemFactory.createItem(titleString = context.resources.getQuantityString(R.plurals.x_apps_are_missing_icons, 0, 0), image = R.drawable.ic_ip_act_check_circle, isEnabled = true)
        // getAndIncrement on the shared counter yields two consecutive ids. For example, a counter
        // at 40 gives 40 and 41 and is left at 42, so later screens drawing from it get other ids.
        val counter: AtomicLong = IdGenerator.counter
        this.firstItemId = counter.getAndIncrement()
        this.secondItemId = counter.getAndIncrement()
    }

    constructor(provider: AnyconProvider, scope: CoroutineScopeHolder, pack: AnyconPack, iconRepository: IconRepository, navigator: Navigator, itemFactory: ItemFactory, screenParams: ScreenParams) : this(scope, navigator, iconRepository, itemFactory, screenParams) {
        this.mode = 0
        // CheckScope pairs the provider with the pack id; its load methods supply the unsupported,
        // fallback-icon and category-icon app lists used by resolveValue.
        this.source = CheckScope(provider, pack.id)
        this.supportedAppsItem = itemFactory.createItem(title = R.string.all_apps_supported, titleStyle = 3, image = R.drawable.ic_ip_act_check_circle, isEnabled = true)
        this.missingIconsItem = itemFactory.createItem(titleString = context.resources.getQuantityString(R.plurals.x_apps_are_missing_icons, 0, 0), image = R.drawable.ic_ip_act_check_circle, isEnabled = true)
        val counter: AtomicLong = IdGenerator.counter
        this.firstItemId = counter.getAndIncrement()
        this.secondItemId = counter.getAndIncrement()
    }

    override fun onCloseClicked(caption: View?) {
        handleFabScroll()
    }

    /**
     * Both branches follow the same shape: load sets, pick one by filter, return an "all done"
     * list if it is empty, otherwise build the summary, info and per-app rows.
     */
    override suspend fun resolveValue(): Any? {
        if (mode == 0) {
            val checkScope = source as CheckScope
            // The category-icon apps are reduced to a set of item keys, so each app row checks for
            // a category badge with a set lookup.
            val unsupportedApps = checkScope.loadUnsupportedApps().toSet()
            val fallbackIconApps = checkScope.loadFallbackIconApps()
            val categoryIconKeys = checkScope.loadCategoryIconApps()
                .map { it.itemKey }
                .toSet()

            // Ordinal 0 lists unsupported apps and ordinal 1 lists apps using fallback icons; any
            // other ordinal throws.
            val items = when (EnumUnboxingUtility.ordinal(filterState)) {
                0 -> unsupportedApps
                1 -> fallbackIconApps
                else -> throw NoWhenBranchMatchedException()
            }

            // compareBy on label gives ascending label order; sortedWith is stable, so equal
            // labels keep their set iteration order.
            val sortedApps = items.sortedWith(compareBy { it.label })

            // In the empty case only the header plus either supportedAppsItem, or a zero-count
            // fallback row followed by missingIconsItem, are shown. Per-app rows, the info row and
            // the hide-apps row are skipped.
            if (sortedApps.isEmpty()) {
                val filter = filterState
                val list = ItemListBuilder()
                list.add(ModeHeader((settings as AppSettings).headerStyle))
                list.setHeader(AllDoneHeader(context, R.string.all_done))
                when (EnumUnboxingUtility.ordinal(filter)) {
                    0 -> list.add(supportedAppsItem)
                    1 -> {
                        list.add(createFallbackIconsItem(2, 0))
                        list.add(missingIconsItem)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return ListContent(list.items, list.buildHeaders())
            }

            val list = ItemListBuilder()
            val filter = filterState
            // The count always comes from the fallback set, whichever set filterState picked.
            val fallbackCount = fallbackIconApps.size
            list.add(ModeHeader((settings as AppSettings).headerStyle))

            val description = when (EnumUnboxingUtility.ordinal(filter)) {
                0 -> R.string.edit_icons_in_bulk_anycon_pack_unsupported_apps_text
                1 -> R.string.edit_icons_in_bulk_anycon_pack_apps_with_fallback_icons_text
                else -> throw NoWhenBranchMatchedException()
            }

            list.setHeader(AllDoneHeader(context, R.string.edit_icons_individually, description))
            list.add(createFallbackIconsItem(filter, fallbackCount))
            // Compared with the raw filterState value, not with its ordinal.
            if (filter == 1) {
                list.add(itemFactory.createItem(
                    title = R.string.edit_icons_in_bulk_category_icon_info_title,
                    caption = R.string.edit_icons_in_bulk_category_icon_info_description,
                    image = R.drawable.ic_ip_act_category,
                    category = filterCategory,
                    isEnabled = true,
                    id = firstItemId
                ))
            }

            val extras = includeExtras
            val extraIcon: Int = R.drawable.ic_ip_act_category

            // hidden apps are only listed (under the blacklist category) when extras are shown
            val visibleApps = sortedApps - (appStore as AppStoreImpl).hiddenApps.toSet()
            // Subtracting a set from a list keeps list order: sorted [A, B, C] with hidden {B}
            // gives [A, C].
            for (it in visibleApps) {
                // Apps whose key is among the category-icon apps get the category drawable as a
                // badge; others pass null.
                val image = if (categoryIconKeys.contains(it.itemKey)) extraIcon else null
                list.add(createAppItem(it, it.category, image))
            }

            if (extras) {
                // The hidden apps that were in the sorted list, [B] in the example above, are
                // listed in label order under blacklistCategory instead of their own category.
                for (it in sortedApps - visibleApps.toSet()) {
                    val image = if (categoryIconKeys.contains(it.itemKey)) extraIcon else null
                    list.add(createAppItem(it, blacklistCategory, image))
                }
            } else if (visibleApps.size < sortedApps.size) {
                list.add(hideAppsItem)
            }
            return ListContent(list.items, list.buildHeaders())
        } else {
            val abd = source as WidgetResolver
            // The cast assumes the resolver given in mode 1 is a DefaultWidgetResolver;
            // missing-icon apps are loaded with the flag true.
            val resolver = abd as DefaultWidgetResolver
            val unsupportedApps = resolver.loadUnsupportedApps().toSet()
            val missingIconApps = resolver.loadAppsMissingIcons(true).toSet()

            val items = when (EnumUnboxingUtility.ordinal(filterState)) {
                0 -> unsupportedApps
                1 -> missingIconApps
                else -> throw NoWhenBranchMatchedException()
            }

            // Same label ordering as the anycon branch.
            val sortedApps = items.sortedWith(compareBy { it.label })

            // The empty case mirrors the anycon branch, using a zero-count missing-icons row
            // instead of the fallback row.
            if (sortedApps.isEmpty()) {
                val filter = filterState
                val list = ItemListBuilder()
                list.add(ModeHeader((settings as AppSettings).headerStyle))
                list.setHeader(AllDoneHeader(context, R.string.all_done))
                when (EnumUnboxingUtility.ordinal(filter)) {
                    0 -> list.add(supportedAppsItem)
                    1 -> {
                        list.add(createMissingIconsItem(2, 0))
                        list.add(missingIconsItem)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return ListContent(list.items, list.buildHeaders())
            }

            // Autocorrected keys are read on Dispatchers.IO only when autocorrection is enabled
            // and an icon pack is applied. Otherwise the empty set means no pen badges and no
            // icon-assistant row.
            val autocorrectedIcons = if (!resolver.autocorrectEnabled || !resolver.isIconPackApplied()) {
                emptySet()
            } else withContext(Dispatchers.IO) { iconRepository.loadAutocorrectedKeys() }

            val list = ItemListBuilder()
            val filter = filterState
            // numApps is the missing-icon count regardless of which set the filter chose.
            val numApps = missingIconApps.size
            val autocorrectedCount = autocorrectedIcons.size
            list.add(ModeHeader((settings as AppSettings).headerStyle))
            list.setHeader(AllDoneHeader(context, R.string.edit_icons_individually, R.string.icon_pack_unsupported_apps_text))
            list.add(createMissingIconsItem(filter, numApps))
            // The assistant row needs filter 1 and at least one autocorrected icon.
            // getQuantityString picks the plural form for autocorrectedCount and formats the
            // number into it.
            if (filter == 1 && autocorrectedCount > 0) {
                val string = context.resources.getQuantityString(R.plurals.x_icons_were_autocorrected, autocorrectedCount, autocorrectedCount)
                list.add(itemFactory.createItem(
                    title = R.string.icon_assistant,
                    captionString = string,
                    image = R.drawable.ic_ip_act_pen_tool,
                    category = filterCategory,
                    isEnabled = true,
                    id = firstItemId
                ))
            }

            val extras = includeExtras
            val extraIcon: Int = R.drawable.ic_ip_act_pen_tool

            // hidden apps are only listed (under the blacklist category) when extras are shown
            val visibleApps = sortedApps - (appStore as AppStoreImpl).hiddenApps.toSet()
            for (it in visibleApps) {
                // Apps whose key was autocorrected carry the pen-tool badge.
                val image = if (autocorrectedIcons.contains(it.itemKey)) extraIcon else null
                list.add(createAppItem(it, it.category, image))
            }

            if (extras) {
                for (it in sortedApps - visibleApps.toSet()) {
                    val image = if (autocorrectedIcons.contains(it.itemKey)) extraIcon else null
                    list.add(createAppItem(it, blacklistCategory, image))
                }
            } else if (visibleApps.size < sortedApps.size) {
                list.add(hideAppsItem)
            }
            return ListContent(list.items, list.buildHeaders())
        }
    }

    override fun getHostView(): ButtonItem? {
        return closeButton
    }

    /**
     * Every app row shares this screen's listScreen, click handler, scope and navigator. image is
     * an optional badge drawable id and category decides where the row is grouped.
     */
    fun createAppItem(item: AppItem, category: ItemCategory, image: Int?): AppRowItem {
        return AppRowItem(item, image, category, listScreen, clickHandler(), scope, navigator)
    }

    /**
     * For ordinal 0, a nonzero count gives a tappable row titled with the plural count, and zero
     * gives a check-mark row with no action. Ordinal 1 gives the "all unsupported apps" toggle
     * row. Every variant uses secondItemId, so the view model update reaches whichever variant is
     * current.
     */
    fun createMissingIconsItem(filter: Int, count: Int): ListItem {
        val category = filterCategory
        return when (EnumUnboxingUtility.ordinal(filter)) {
            0 -> {
                if (count != 0) {
                    val string = context.resources.getQuantityString(R.plurals.x_apps_are_missing_icons, count, count)

                    val image = R.drawable.ic_ip_act_prohibit
                    // Tapping flips includeExtras and asks itemFactory.viewModel to update the row
                    // with secondItemId; the lambda parameter is unused.
                    val itemAction1 = { it: AppRowItem ->
                        includeExtras = !includeExtras
                        itemFactory.viewModel.updateItem(secondItemId)
                    }

                    itemFactory.createItem(
                        titleString = string,
                        caption = R.string.button_tap_to_show,
                        image = image,
                        category = category,
                        isEnabled = true,
                        id = secondItemId,
                        action = itemAction1
                    )
                } else {
                    // Reached only when count is 0, so the plural is requested for zero.
                    val string = context.resources.getQuantityString(R.plurals.x_apps_are_missing_icons, 0, 0)

                    itemFactory.createItem(
                        titleString = string,
                        image = R.drawable.ic_ip_act_check_circle,
                        category = category,
                        isEnabled = true,
                        id = secondItemId
                    )
                }
            }
            1 -> {
                val title = R.string.all_unsupported_apps
                val image = R.drawable.ic_ip_act_unknown_app
                // Same toggle as the counted row: flips includeExtras and updates the secondItemId
                // row.
                val itemAction = { it: AppRowItem ->
                    includeExtras = !includeExtras
                    itemFactory.viewModel.updateItem(secondItemId)
                }

                itemFactory.createItem(
                    title = title,
                    caption = R.string.button_tap_to_show,
                    image = image,
                    category = category,
                    isEnabled = true,
                    id = secondItemId,
                    action = itemAction
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Mirrors createMissingIconsItem but uses the fallback-icon plural; the anycon branch of
     * resolveValue calls it.
     */
    fun createFallbackIconsItem(filter: Int, count: Int): ListItem {
        val category = filterCategory
        when (EnumUnboxingUtility.ordinal(filter)) {
            0 -> {
                if (count != 0) {
                    val string = context.resources.getQuantityString(R.plurals.x_apps_are_using_fallback_icons, count, count)

                    val image = R.drawable.ic_ip_act_prohibit
                    val itemAction0 = { it: AppRowItem ->
                        includeExtras = !includeExtras
                        itemFactory.viewModel.updateItem(secondItemId)
                    }

                    return itemFactory.createItem(
                        titleString = string,
                        caption = R.string.button_tap_to_show,
                        image = image,
                        category = category,
                        isEnabled = true,
                        id = secondItemId,
                        action = itemAction0
                    )
                }
                // Reached only when count is 0; the row has no action, so it cannot toggle
                // includeExtras.
                val string = context.resources.getQuantityString(R.plurals.x_apps_are_using_fallback_icons, 0, 0)

                return itemFactory.createItem(
                    titleString = string,
                    image = R.drawable.ic_ip_act_check_circle,
                    category = category,
                    isEnabled = true,
                    id = secondItemId
                )
            }
            1 -> {
                val title = R.string.all_unsupported_apps
                val image = R.drawable.ic_ip_act_unknown_app
                // Flips includeExtras and requests an update of the secondItemId row, like the
                // other toggle actions.
                val itemAction = { it: AppRowItem ->
                    includeExtras = !includeExtras
                    itemFactory.viewModel.updateItem(secondItemId)
                }

                return itemFactory.createItem(
                    title = title,
                    caption = R.string.button_tap_to_show,
                    image = image,
                    category = category,
                    isEnabled = true,
                    id = secondItemId,
                    action = itemAction
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
