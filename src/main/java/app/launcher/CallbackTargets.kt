package app.launcher

import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow

// The objects CallbackDispatcher's callbacks work on, each with what its callback reads or calls.

/** The dialog telling the user there are no favorites yet. */
interface FavoritesPrompt {
    /** The user put adding favorites off ("Not now"). */
    fun notNow()
}

/** The dialog offering to optimize the app list by hiding apps. */
abstract class HideAppsPrompt(
    /** The app lists; its hidden apps decide whether going back needs the prompt. */
    @JvmField val store: EventDaoProvider,
    /** The component and item source selected on the screen. */
    @JvmField var selection: ItemPair,
    /** Onboarding progress; going back marks its step (flag 8) done. */
    @JvmField val onboarding: BatchNotificationProvider,
    @JvmField val scope: BreakerHost,
) : NavigatorHost {
    abstract fun cancel()

    /** The dialog closed, however it was closed. */
    abstract fun onClosed()

    /** Goes back one screen as [request] asks. */
    abstract fun dispatch(request: PopRequest)
}

/** The notice that the device's recents gesture conflicts with the launcher's. */
interface RecentsGestureNotice {
    fun acknowledge()
}

/** The deep search setting; its dialog toggles [state]. */
interface DeepSearchOption {
    val state: MutableStateFlow<Boolean>
}

/** The hint on how to edit an app's icon or name, for [app]. */
interface EditIconHint {
    val app: LauncherItem
}

/** A tip shown in a list; its [listener] removes it. */
interface TipItem {
    val listener: Listener

    interface Listener {
        fun dismiss(tip: TipItem)
    }
}

/** The tip announcing Anycons voting; dismissing it is stored in [preferences]. */
interface VotingTip {
    val preferences: SharedPreferences
}

/** The tip showing the Anycons voting results; dismissing it is stored in [preferences]. */
interface VotingResultsTip {
    val preferences: SharedPreferences
}

/** The discovery survey card; acknowledging it is stored in [preferences]. */
interface SurveyCard {
    val preferences: SharedPreferences
}

/** The most used apps section, whose tutorial can be hidden for good. */
interface MostUsedSection {
    var showTutorial: Boolean
    val preferences: SharedPreferences
}

/** The Anycons introduction sheet's host; its preview video plays while [lifecycleOwner] is started. */
interface AnyconsIntro {
    val lifecycleOwner: LifecycleOwner
}

/** Counts items, e.g. the selected ones. */
interface ItemCounter {
    val count: Int
}

/** Something that can be switched active or inactive, e.g. a button enabled by a selection. */
interface Toggleable {
    fun setActive(active: Boolean)
}

/** Fills a sheet with its content. */
interface SheetSource {
    fun fill(sheet: DialogBuilder)
}

object SheetContent {
    @JvmStatic
    fun fill(source: SheetSource, sheet: DialogBuilder) {
        source.fill(sheet)
    }
}

/** The settings of an app list: the selected items and how the list is shown. */
data class ListSettings(
    val selection: Set<*>,
    val sortOrder: Int,
    val groupMode: Int,
    val layout: Int,
    val columns: Int,
    val iconSize: Int,
    val showLabels: Boolean,
    val showBadges: Boolean,
    val showHidden: Boolean,
    val filter: String?,
)

/** Holds an app list's current [settings]. */
interface ListSettingsHolder {
    var settings: ListSettings
}

/** Writes a cache's journal; a failed write is remembered in [hasErrors]. */
interface JournalWriter {
    var hasErrors: Boolean
}

/** Edits one cache entry; a failed write marks it [failed]. */
interface CacheEditor {
    var failed: Boolean
}

/** A record's key in a [RecordScope]'s store. */
data class RecordKey(val id: String)

/** A stored record as it is kept: its flags and style. */
class RecordEntry(@JvmField val key: RecordKey, @JvmField val flags: Int, @JvmField val style: Int) {
    /** A copy to change; put it back through [RecordScope.put]. */
    fun toRecord(): Record = Record(key, flags, style)
}

/** A record being changed. */
class Record(@JvmField val key: RecordKey, @JvmField var flags: Int, @JvmField var style: Int)

/** The records a transaction sees and writes. */
class RecordScope(@JvmField val store: MutableMap<RecordKey, RecordEntry>) {
    fun put(record: Record) {
        store[record.key] = RecordEntry(record.key, record.flags, record.style)
    }
}

/** A change made to records inside a [RecordScope]. */
interface RecordTransform {
    fun transform(scope: RecordScope): Any?
}

/** A style, by its stored [value]. */
class StyleState(@JvmField val value: Int)

/** Switches a record's flag for [key], also storing the style [styleSource] currently gives. */
interface FlagToggle {
    val key: RecordKey
    val enabled: Boolean
    val styleSource: StyleSource

    interface StyleSource {
        fun current(): StyleState
    }
}
