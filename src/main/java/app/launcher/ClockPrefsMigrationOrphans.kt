package app.launcher

import android.graphics.drawable.Drawable
import androidx.datastore.core.CorruptionException
import dralalio.launcher.ataglance.NoClockStyle
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

// Word for word from ClockPrefsMigration.kt: no caller calls these steps. The DataStore steps are
// datastore-core 1.1's private DataStoreImpl steps (PersistentStore), which no served class opens;
// ShortcutIconResolver's colorCache, IconKey.id, findDominantColor and ShortcutRequest stand nowhere.
object ClockPrefsMigrationOrphans {

    /**
     * Returns the cached colour for [key] if there is one; otherwise loads the
     * drawable and extracts its colour, or returns null when nothing was loaded.
     */
    suspend fun loadDrawableColor(
        resolver: ShortcutIconResolver,
        key: IconKey,
        loadDrawable: suspend () -> Drawable?
    ): Int? {
        // A cached colour skips loading the drawable entirely.
        resolver.colorCache[key.id]?.let { return it }
        return loadDrawable()?.let { AtAGlanceStyleStore.findDominantColor(it) }
    }

    /**
     * Reads the stored data and its version; if the stored data is corrupt,
     * writes [newData] back and takes the version from that write.
     */
    suspend fun readOrRewrite(store: PersistentStore, newData: Ref.ObjectRef<Any?>, version: Ref.IntRef) {
        try {
            newData.element = store.readData()
            version.element = store.versionTracker.currentVersion()
        } catch (ex: CorruptionException) {
            // On corruption the data from before the failed read is written back, and the version
            // comes from that write rather than the tracker.
            version.element = store.writeData(newData.element, true)
        }
    }

    /**
     * Applies [transform] to the current data in [context] and writes the result
     * when it differs from the current data.
     */
    suspend fun updateStoredData(
        store: PersistentStore,
        context: CoroutineContext,
        transform: suspend (Any?) -> Any?
    ): Any? {
        val state = store.readState(true)
        val newData = withContext(context) { transform(state.value) }
        // The transform must not mutate the value it was given; a hash that differs from the one
        // recorded at read time means it did, so the update is refused instead of writing a
        // mutated snapshot.
        if ((state.value?.hashCode() ?: 0) != state.valueHash) {
            throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
        }
        // Equal data skips the write, so a transform that returns its input unchanged costs no
        // disk write.
        if (state.value != newData) {
            store.writeData(newData, true)
        }
        return newData
    }

    /** Loads the icon on a background dispatcher. */
    suspend fun loadIconInBackground(
        resolver: ShortcutIconResolver,
        request: ShortcutRequest,
        options: IconOptions,
        target: IconTarget
    ) = withContext(Dispatchers.IO) {
        resolver.loadIcon(request, options, target)
    }
}
