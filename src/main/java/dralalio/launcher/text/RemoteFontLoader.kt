/*
 * Loads, previews and applies fonts for a font picker, taking them from remote font entries, from
 * local font files and from files the user picks with the system document chooser. Applying a font
 * needs the unlocked state from colorSettings. When locked, remote selection shows the unlock
 * prompt and local selection posts a state update instead. Picked files are copied into one of the
 * repository's two directories, and small ones are held to the cache limits in cleanupFontFiles.
 * After a successful apply, refreshAutoFont may offer the rating prompt.
 */
package dralalio.launcher.text

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import dralalio.launcher.R
import app.launcher.ActivityHost
import common.CheckHolder
import common.ConfigStore
import common.EntryKey
import common.EntryListBuilder
import common.ErrorLog
import common.EventBus
import common.FeatureAccess
import common.FontFileAction
import common.FontGroup
import common.FontItem
import common.FontListUpdate
import common.FontPreview
import common.FontRepository
import common.FontResolver
import common.FontStateUpdate
import common.FontStyle
import common.HybridModeItem
import common.LauncherUi
import common.LocalFontItem
import common.PickerStateUpdate
import common.PreviewClickAction
import common.RatePrompt
import common.RemoteFontEntry
import common.StateHost
import common.UnlockPrompt
import common.addItem
import common.capitalizeWords
import common.fontNameFromFile
import common.getDouble
import common.loadTypeface
import common.queryFileInfo
import common.reportError
import common.startForResult
import common.updateState
import kotlinx.coroutines.delay
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

class RemoteFontLoader(
    val source: FontRepository,
    val context: Context,
    val scope: LauncherUi,
    val prefs: SharedPreferences,
    val host: StateHost,
    val eventBus: EventBus,
    val checkHolder: CheckHolder,
    val colorSettings: FeatureAccess,
    val status: UnlockPrompt,
    val logger: ActivityHost,
    val screenMetrics: RatePrompt,
    val store: ConfigStore,
    val session: ErrorLog
) {

    val fontResolver = FontResolver(context)

    companion object {
        // The style is appended only when it is not "regular", so family "roboto" with style
        // "italic" becomes "roboto italic" before capitalizeWords, while style "regular" leaves
        // just "roboto".
        fun displayName(font: RemoteFont): StringBuilder {
            val name = if (font.style != "regular") "${font.family} ${font.style}" else font.family
            return capitalizeWords(name, true)
        }
    }

    suspend fun loadFonts(group: FontGroup, selected: RemoteFontEntry, fonts: List<RemoteFont>) {
        // The picker state is updated before any font is fetched, so the update happens even when
        // loading then fails.
        host.updateState(PickerStateUpdate(0))
        // getOrThrow turns the first failed load into an exception, so a single bad font aborts
        // the whole map and no partial list is built.
        val entries = try {
            fonts.map { font ->
                val loaded = source.loadRemoteFont(font).getOrThrow()
                RemoteFontEntry(font, FontPreview(loaded.typeface, loaded.variation.settings))
            }
        } catch (e: Throwable) {
            // On failure the error is logged and the method returns without dispatching any list.
            this.session.log(null, e)
            return
        }
        host.dispatch(FontListUpdate(group, selected, this, entries, 3))
    }

    suspend fun selectRemoteFont(entry: RemoteFontEntry) {
        // Remote fonts are applied only when unlocked; otherwise only the unlock prompt is shown
        // and the rating prompt is not offered.
        if (!colorSettings.current().isUnlocked) {
            status.showUnlockPrompt()
        } else {
            source.applyRemoteFont(entry.font)
            refreshAutoFont()
        }
    }

    fun selectLocalFont(item: LocalFontItem) {
        val file = item.file
        // The typeface is loaded before the unlock check, so a file that fails to load falls
        // through to the same state update as the locked case.
        val typeface = loadTypeface(file)
        if (colorSettings.current().isUnlocked && typeface != null) {
            source.applyLocalFont(file, typeface)
            refreshAutoFont()
            return
        }
        host.updateState(FontStateUpdate(this, 1))
    }

    suspend fun pickFontFile() {
        val intent = Intent("android.intent.action.GET_CONTENT")
            .addCategory("android.intent.category.OPENABLE")
            .setType("*/*")
        // Only a result code of -1, which is Activity.RESULT_OK, continues; a missing result or a
        // cancelled chooser returns without any state update.
        val result = logger.startForResult(intent, 5404)
        if (result == null || result.resultCode != -1) {
            return
        }

        var imported = false
        val data = result.data?.data
        // A null content URI or a locked state skips the import entirely and leaves imported
        // false, so the picker gets state 1 below.
        if (data != null && colorSettings.current().isUnlocked) {
            val info = queryFileInfo(context, data)
            if (info != null) {
                val fileName = info.name
                if (fileName != null) {
                    // A URI that cannot be opened gives a null stream and is treated as a failed
                    // import instead of throwing.
                    val stream: InputStream? = try {
                        context.contentResolver.openInputStream(data)
                    } catch (e: FileNotFoundException) {
                        null
                    } catch (e: SecurityException) {
                        null
                    }
                    if (stream != null) {
                        // Files over 8 MB go to the large-font directory and skip the cache limits.
                        val isSmall = info.size <= 8000000L
                        try {
                            // Both directories are created on every import; mkdir just returns
                            // false when a directory already exists.
                            source.customFontDir.mkdir()
                            source.largeFontDir.mkdir()
                            val targetDir = if (isSmall) source.customFontDir else source.largeFontDir
                            val file = File(targetDir, fileName)
                            // A display name whose resolved file lands outside the target
                            // directory, for example one with path separators, is not written;
                            // only the stream is closed.
                            if (file.canonicalFile.parentFile == targetDir.canonicalFile) {
                                stream.use { input ->
                                    FileOutputStream(file).use { output -> input.copyTo(output) }
                                }
                                val typeface = loadTypeface(file)
                                // A copied file that does not load as a typeface is deleted and
                                // imported stays false.
                                if (typeface == null) {
                                    file.delete()
                                } else if (!isSmall || cleanupFontFiles(file)) {
                                    source.applyLocalFont(file, typeface)
                                    imported = true
                                }
                            } else {
                                stream.close()
                            }
                        } catch (e: Exception) {
                            reportError(e)
                        }
                    }
                }
            }
        }

        if (!imported) {
            host.updateState(PickerStateUpdate(1))
            return
        }

        // On success the host is refreshed, then after a short delay the font state is posted and
        // the rating prompt may be offered.
        logger.refresh(scope)
        delay(50)
        host.updateState(FontStateUpdate(this, 0))
        refreshAutoFont()
    }

    fun EntryListBuilder.addEntry(
        item: FontItem,
        title: CharSequence,
        summary: String? = null,
        highlighted: Boolean = false,
        preview: FontPreview,
        action: FontFileAction? = null,
        checked: Boolean = false
    ) {
        // Each call takes the builder's current nextId and advances it, so entries added to one
        // builder get distinct ids.
        val id = nextId++
        addItem(
            this, item, title, summary, EntryKey(id, preview, null), null, action, highlighted, checked, null,
            PreviewClickAction(27, preview, this@RemoteFontLoader)
        )
    }

    // region Font File Reporting
    fun reportFontFile(builder: EntryListBuilder, fontFile: File) {
        // Files that fail to load as a typeface add no entry at all.
        val customTypeface = loadTypeface(fontFile)

        if (customTypeface != null) {
            val message = fontNameFromFile(builder.context, fontFile.name)
            builder.addEntry(
                LocalFontItem(fontFile),
                message,
                preview = FontPreview(customTypeface),
                action = FontFileAction(this, message, fontFile, 7),
                checked = false
            )
        }
    }
    // endregion

    /**
     * Offers the rating prompt with the configured probability after a custom font was applied.
     */
    fun refreshAutoFont() {
        // The probability is read from the config store on every call, so changes to it take
        // effect on the next apply.
        val freqFontProb = this.store.getDouble("rate_prompt_custom_font_probability")

        this.screenMetrics.showWithProbability(freqFontProb)
    }

    // region Private Helpers
    fun cleanupFontFiles(newFontFile: File): Boolean {
        val userFontCacheDir = this.source.customFontDir

        // A missing preference skips the deletion of the previous font and counts as success.
        val lastCustomFontNameJson =
            this.source.preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)

        // Deletes the last font if it's over 1 MB.
        val isLastTempFontDeleted = lastCustomFontNameJson?.let {
            // A previous font that is missing or at most 1000000 bytes is kept and also counts as
            // success.
            val lastCustomFontFile = File(userFontCacheDir, it)

            if (lastCustomFontFile.exists() && lastCustomFontFile.length() > (1 * 1000 * 1000)) {
                return@let lastCustomFontFile.delete()
            }

            return@let true
        } ?: true

        // Cleanup stops early if deleting the previous font failed or the new file no longer
        // exists.
        if (!(isLastTempFontDeleted && newFontFile.exists())) {
            return false
        }

        val maxFiles = 9
        val maxSize = 4000 * 1000
        val newFileSize = newFontFile.length()

        // Removes the oldest cached files until at most 9 remain and the total size, new file included, is within 4 MB.
        while (true) {
            // The new file is excluded, so it is never chosen for deletion. When listing fails or
            // nothing else is left, the loop ends and true is returned.
            val cachedFiles = userFontCacheDir.listFiles()?.filter { it.isFile && it != newFontFile } ?: emptyList()
            if (cachedFiles.isEmpty()) break

            // Example: 10 other files of 300 KB each plus a new 500 KB file is over the limit on
            // count alone, so the oldest file goes. The 9 left total 2.7 MB, which with the new
            // file stays within 4 MB, so the method returns true.
            val totalSize = cachedFiles.sumOf { it.length() }

            // The loop ends once the limits are met or a file fails to delete.
            if (cachedFiles.size <= maxFiles && (totalSize + newFileSize) <= maxSize) {
                return true
            }

            // The oldest file is chosen by its last-modified time.
            val fileToDelete = cachedFiles.minByOrNull { it.lastModified() }

            val wasDeleted = try {
                fileToDelete?.delete() ?: false
            } catch (e: SecurityException) {
                false
            }

            if (!wasDeleted) {
                // The new file is deleted as well, so a false result never leaves an unused import
                // in the cache.
                newFontFile.delete()

                return false
            }
        }

        // Reached only after the loop breaks because no other cached files remain.
        return true
    }
    // endregion


    // region State Handlers
    /**
     * Adds the entry with the current font name and whether hybrid mode is enabled.
     */
    fun describeFontMessage(builder: EntryListBuilder) {

        // Hybrid mode counts as enabled when the preference has never been set.
        val isEnabledHybridMode =
            this.source.preferences.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", true)
        val stateId = if (isEnabledHybridMode) R.string.state_enabled else R.string.state_disabled

        val message =
            builder.context.getString(
                R.string.concatenation_hybrid_font,
                builder.context.getString(R.string.font_hybrid_mode),
                builder.context.getString(stateId),
                builder.context.getString(R.string.button_tap_to_change)
            )

        val fontName = this.source.currentFontName()

        val hybridModeSettingItem = FontStyle.toPreview(this.source.fontStyle, 1)

        // The entry is shown highlighted, with the current font name as title and the hybrid mode
        // state as its summary.
        builder.addEntry(HybridModeItem, fontName, message, true, hybridModeSettingItem, checked = false)
    }
    // endregion
}
