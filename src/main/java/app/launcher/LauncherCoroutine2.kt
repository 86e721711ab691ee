/*
 * A single flow collector whose emit runs one of several unrelated behaviours, chosen by caseId:
 * forwarding values while recording them, gating them with a predicate, running a side action
 * before forwarding, theming home-screen views, reacting to home UI events, pushing settings
 * state, filtering changed keys, rebuilding a list snapshot, starting sharing, and routing input
 * actions. The receiver and payload fields are untyped, and each branch casts them to what it
 * needs. A collector built with a caseId must therefore get matching objects, or emit fails with
 * ClassCastException. Any mutable state lives in those passed-in objects, not in this class.
 */
package app.launcher

import kotlinx.coroutines.launch

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.theming.ColorPalette
import dralalio.launcher.ui.HomeActivity
import java.io.Serializable
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.get

/**
 * Flow collector whose behaviour is selected by [caseId]; [receiver] and [payload]
 * hold whatever the selected case works on.
 */
class LauncherCoroutine2 : FlowCollector<Any?> {

    /**
     * Values from 0 to 8 pick a branch in emit; any other number falls through to the input-action
     * branch.
     */
    val caseId: Int
    val receiver: Any?
    val payload: Any?

    constructor(caseId: Int, receiver: Any?, payload: Any?) {
        this.caseId = caseId; this.receiver = receiver; this.payload = payload
    }

    /* runs the action for each value before passing it on */
    constructor(emitter: FlowCollector<Any?>, action: SuspendTask) : this(
        2,
        emitter,
        action,
    )

    /**
     * Only reorders its arguments into the primary constructor; the Serializable type limits which
     * payloads this overload accepts.
     */
    constructor(payload: Serializable?, receiver: Any?, caseId: Int) : this(
        caseId,
        receiver,
        payload,
    )

    /**
     * The value is emitted downstream before it is appended, so the list gains the value only if
     * the downstream emit returned normally.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectValue(value: ListEntry?) {
        (receiver as FlowCollector<Any?>).emit(value)
        ((payload as (ArrayList<ListEntry?>))).add(value)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> collectValue(value as ListEntry?)
            1 -> {
                // The predicate result is cast to Boolean, so the callable must return one.
                val predResult = (payload as SuspendCallable).call(value) as Boolean

                // On false, the exception carries this collector as its owner, which stops
                // collection instead of just skipping the value.
                if (predResult) (receiver as FlowCollector<Any?>).emit(value) else throw AbortFlowException(this)
            }

            2 -> {
                val emitter = receiver as FlowCollector<Any?>
                (payload as SuspendTask).call(value)

                // The action runs first, so if it throws, the value is never forwarded.
                emitter.emit(value)
            }

            3 -> {
                val palette = value as ColorPalette
                val themer = receiver as FabThemer
                val hostActivity = payload as HomeActivity

                hostActivity.backgroundTintView.setBackgroundColor(palette.background)

                val scroller = hostActivity.sectionScroller
                val primary = palette.primary
                val onPrimary = palette.onPrimary
                val handle = scroller.handle
                handle.foregroundColor = onPrimary
                // Newer API levels get a tint list; older ones get a MULTIPLY colour filter on the
                // handle's background drawable.
                if (ApiLevel.supportsBackgroundTint) {
                    handle.backgroundTintList = ColorStateList.valueOf(primary)
                } else {
                    handle.background.setColorFilter(primary, PorterDuff.Mode.MULTIPLY)
                }
                handle.foregroundPaint.color = onPrimary
                // Redraws the handle so the new paint and background colours show.
                handle.invalidate()

                // The same palette goes to both floating buttons through the themer.
                themer.applyPalette(hostActivity.floatingButton, palette)

                themer.applyPalette(hostActivity.extendedFab, palette)
            }

            4 -> {
                val event = value as HomeUiEvent
                val host = receiver as HomeActivity

                // Dispatch is by ordinal, so reordering the HomeUiEvent constants changes which
                // action runs; an ordinal above 12 throws.
                when (event.ordinal) {
                    0  -> { host.touchListener.pager.setSectionIndex(0) }
                    1  -> {
                        val view: RecyclerView = host.sectionScroller.recyclerHost.view
                        // Smooth-scrolls the list back to its first position; nothing happens if
                        // there is no layout manager.
                        view.layoutManager?.smoothScrollToPosition(view, null, 0)
                    }
                    2  -> { host.touchListener.pager.resetPinned() }
                    3  -> { host.sectionScroller.setSearchActive(false) }
                    4  -> {
                        val launcher = payload as PendingAppLauncher
                        val scroller = host.sectionScroller

                        // Each pending value is consumed once. If the item is set but the target
                        // is null, the item is cleared and nothing launches.
                        val item = launcher.pendingItem ?: return
                        launcher.pendingItem = null

                        val appItem = launcher.pendingTarget ?: return
                        launcher.pendingTarget = null

                        launcher.shortcuts.markStarted(appItem)

                        // The launch runs as a new coroutine in the launcher's source scope, so
                        // emit returns without waiting for it.
                        launcher.source.launch(block = PendingLaunchTask(appItem, scroller, item, null))
                    }
                    5  -> {
                        val scroller = host.sectionScroller
                        // Guards against starting a second swipe animation while one is active.
                        if (scroller.activeSwipe != null) return
                        scroller.activeSwipe = SwipeAnimation(scroller)
                    }
                    6  -> {
                        val scroller = host.sectionScroller
                        // The running animator is cancelled before the reference is dropped, so it
                        // does not keep animating unreferenced.
                        scroller.activeSwipe?.let { (it.swipeAnim as ValueAnimator).cancel() }
                        scroller.activeSwipe = null
                    }
                    // Stops parent views from stealing the touch stream; event 8 releases it
                    // again.
                    7  -> { host.touchListener.pager.requestDisallowInterceptTouchEvent(true) }
                    8  -> { host.touchListener.pager.requestDisallowInterceptTouchEvent(false) }
                    9  -> {
                        // Skipped while search is active.
                        if (host.isSearchActive) return
                        (host.adapter.behavior as PanelBehavior).updateMode(1)
                    }
                    10 -> {
                        // The search panel is shown only when search is active and the section
                        // state is not already 1.
                        if (host.isSearchActive && host.sectionState != 1) {
                            (host.adapter.behavior as PanelBehavior).setSearchVisible(1)
                        }
                    }
                    11 -> {
                        host.touchListener.pager.resetPinned()
                        val ctrl = host.toolbarController
                        val et: View = ctrl.searchEditText
                        et.requestFocus()
                        // Flag 1 is InputMethodManager.SHOW_IMPLICIT; focus is requested first so
                        // the keyboard attaches to the search field.
                        ctrl.keyboard.inputMethodManager().showSoftInput(et, 1)
                    }
                    12 -> {
                        // The entry is resolved from Koin through the host activity, and its seven
                        // components go straight into the popup.
                        val entry = host
                            .get<ShortcutEntry>() as ShortcutEntry
                        ShortcutEntryPopup(
                            host,
                            entry.first,
                            entry.second,
                            entry.third,
                            entry.fourth,
                            entry.fifth,
                            entry.sixth,
                            entry.seventh,
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // The emitted value is ignored; every emission pushes the same payload into the
            // settings store.
            5 -> {
                ((receiver as SettingsActivity).settingsStore.value as SettingsStore)
                    .update(payload as LauncherUiState?)
            }

            6 -> {
                val emitter = receiver as FlowCollector<Any?>
                val changedKeys = value as Set<String>
                // keep every watched key that one of the changed keys matches
                val matches = MatchSet()
                // Each watched key is compared against every changed key. With watched ["a","b"]
                // and changed {"a"}, only "a" can be added, and only if the matcher accepts it.
                for (key in payload as Array<String>) {
                    for (changed in changedKeys) {
                        if (StringMatcher.matches(key, changed, true)) {
                            matches.add(key)
                        }
                    }
                }
                val frozen = MatchSets.freeze(matches)
                // Nothing is emitted when no watched key matched, including when the changed set
                // is empty.
                if (!frozen.backing.isEmpty()) {
                    emitter.emit(frozen)
                }
            }

            7 -> {
                val entry = value as ListEntry?
                val list = payload as ArrayList<ListEntry?>
                // The list is appended and then copied, so later additions do not alter this
                // snapshot.
                list.add(entry)
                val model = receiver as EntryListModel
                model.snapshot = EntrySnapshot(ArrayList(list))
                // Refreshes when a refresh was pending or a query is set; the flag is cleared
                // before refreshing.
                if (model.pendingRefresh || model.query.length > 0) {
                    model.pendingRefresh = false
                    model.refresh()
                }
            }

            // Any numeric subscriber count is narrowed to Int.
            8 -> onSubscriberCount((value as Number).toInt())

            else -> {
                val action = value as LauncherInputAction?
                (receiver as InputActionHandler).handle(payload as InputSource?, action)
            }
        }
    }

    suspend fun onSubscriberCount(count: Int) {
        // A count of zero or below does nothing. Because the flag is set before emitting, counts
        // 1, 0, 2 produce a single START.
        if (count > 0) {
            val flag = payload as OnceFlag
            if (!flag.isSet) {
                flag.isSet = true
                (receiver as FlowCollector<Any?>).emit(ShareCommand.START)
            }
        }
    }
}
