/*
 * Builds plain-text debug dumps of app category results, one block per entry with a blank line
 * between blocks. Two suspend extensions on DebugInfoCollector fetch SyncListener (and
 * CheckHolder) from Koin, call collectAppCategories through SyncListenerImpl with the source codes
 * listed below, and return the filled StringBuilder.
 */
package app.launcher

import org.koin.java.KoinJavaComponent

object DungeonUtils {
    // Category sources passed to collectAppCategories: 1 = intent, 2 = database, 4 = backend
    public suspend fun DebugInfoCollector.dumpCheckIntents(): StringBuilder {
        val repository = KoinJavaComponent.get<SyncListener>(SyncListener::class.java)
        val checkHolder = KoinJavaComponent.get<CheckHolder>(CheckHolder::class.java) as CheckHolderImpl
        
        return StringBuilder().apply {
            // Each non-special slot yields "label (key): [Intent: …], [Database: …], [Backend:
            // …]"; with no slots the builder stays empty.
            checkHolder.getNonSpecialSlots().forEach {
                val info = it.itemInfo
                val key = info.componentKey
                append("${it.label} ($key)").append(": ")
                append("[Intent: ${(repository as SyncListenerImpl).collectAppCategories(key, 1)}]")
                append(", [Database: ${(repository as SyncListenerImpl).collectAppCategories(key, 2)}]")
                append(", [Backend: ${(repository as SyncListenerImpl).collectAppCategories(key, 4)}]")
                append("\n\n")
            }
        }
    }
    
    public suspend fun DebugInfoCollector.dumpSettingsComparison(): StringBuilder {
        // Only the keys of this map are read; each one is passed as the key to
        // collectAppCategories.
        val tagsList = loadSettingsList()
        
        return StringBuilder().apply {
            tagsList.keys.forEach {
                // Compares source 2 (database) with source 4 (backend) for each key and leaves out
                // the intent source.
                val local = (KoinJavaComponent.get<SyncListener>(SyncListener::class.java) as SyncListenerImpl)
                    .collectAppCategories(it, 2)
                
                val backend = (KoinJavaComponent.get<SyncListener>(SyncListener::class.java) as SyncListenerImpl)
                    .collectAppCategories(it, 4)
                
                append("$it: [Local: $local]")
                append(", [Backend: $backend]")
                append("\n\n")
            }
        }
    }
}
