package app.launcher

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The home list's tip cards: each time the tip registry ([CacheStore]) changes, the provider of
 * each event that is registered and not dismissed is asked whether its card shows now; those that
 * do build it (a [CardBuilder] card, in [context]) and the home screen shows the cards.
 */
class HomeTipCards(
    private val context: Context,
    private val home: HomeScreen,
    private val registry: CacheStore,
) {
    /** Follows the registry's changes in [scope] (the home screen's lifetime). */
    fun start(scope: CoroutineScope): Job = scope.launch {
        registry.changes.collect { show() }
    }

    /** Asks the registered providers again and shows the cards that are due. */
    fun show() {
        val cards = ArrayList<TipCardRow>()
        for ((event, provider) in registry.active) {
            val tips = provider as? BatchNotificationProvider ?: continue
            if (!tips.shouldShowTip(event)) {
                continue
            }
            val alert = AlertContext()
            alert.builder = CardBuilder(registry)
            alert.context = context
            alert.payload = EventSpec(event, tips)
            cards.add(TipCardRow(tips.buildTip(event, alert)))
        }
        // In the cards' own order (their compareTo: by their event), not in the providers' registration order.
        cards.sortBy { it.card }
        home.tips = cards
        home.loadApps()
    }
}

/**
 * A tip card as a home list row (view type 42, a [TileGroupViewModel]): the card binds the row,
 * and a tap on the row runs the card's action (the card's bindView). A card with a dismiss
 * (its flags) is swiped away as the player card is (ListTouchHelper): the swipe performs it.
 */
class TipCardRow(@JvmField val card: AlertDialogHandle) : ListItem3(CardBuilder.VIEW_TYPE) {
    override fun bindContent(iconSource: IconSource) {
        card.bindHolder(iconSource)
        iconSource.view.setOnClickListener { view -> card.bindView(null, iconSource, view) }
    }

    override fun isCollapsible(): Boolean = card.flags != 0

    override fun isSelectable(i: Int): Boolean = card.perform(i)
}
