/*
 * Gives the theme state seen as a Navigator its operations by casting the receiver to ThemeManager
 * and handing on to it, so every receiver must be a ThemeManager or the cast throws. Palette
 * changes run as ApplyPaletteBlock in the manager's own scope, and the call returns before that
 * work ends. The two read-only properties build their results from values the manager already
 * caches: an int for the palette and the last dark-mode flag for the themed context.
 */
@file:JvmName("DialogUtils")
@file:JvmMultifileClass

// DialogUtils functions on the theme controller.
package common

import app.launcher.*
import androidx.room.util.performSuspending
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.CuesWithTimingSubtitle
import androidx.media3.extractor.text.SubtitleParser
import com.google.common.collect.ImmutableList
import com.android.billingclient.api.Purchase
import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeManager as ThemeController
import dralalio.launcher.theming.WallpaperColorPalette
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
/**
 * A set bit in mask makes its argument count as the default: 2 turns AMOLED off, 4 drops priority
 * and 8 drops palette. For example, mask 6 with isAmoledTheme true and priority 5 applies no
 * AMOLED and no priority but keeps the given palette.
 */
fun Navigator.applyPalette(
    shouldBeDarkTheme: Boolean,
    isAmoledTheme: Boolean,
    priority: Int?,
    palette: WallpaperColorPalette?,
    mask: Int,
) {
    val isAmoledThemeToUse = if ((mask and 2) != 0) false else isAmoledTheme
    val priorityToUse = if ((mask and 4) != 0) null else priority
    val paletteToUse = if ((mask and 8) != 0) null else palette
    // Launching in the manager's scope ties the block's life to the manager, and this call does
    // not wait for the block to finish.
    val controller = this as ThemeController
    (controller.scope).launch(block = ApplyPaletteBlock(controller, shouldBeDarkTheme, isAmoledThemeToUse, priorityToUse, paletteToUse, null) as suspend CoroutineScope.() -> Unit)
}
/**
 * Calls updatePalette directly with the fixed arguments true, false, null, null and the listener,
 * and returns whatever it returns.
 */
fun Navigator.showAndAwait(listener: PaletteListener): Any? =
    (this as ThemeController).updatePalette(true, false, null, null, listener)
val Navigator.currentPalette: ThemePalette
    get() {
        // Builds the palette from the manager's cached int, so it reflects the last cached state
        // and not a fresh read of the wallpaper.
        val controller = this as ThemeController
        val cached = controller.cachedInt.get()
        return controller.extractPalette(cached)
    }
/** A context themed as home is now: dark when home was last seen in dark mode. */
val Navigator.currentState: ThemedContext
    get() {
        val controller = this as ThemeController
        return controller.themedContext(controller.cachedIsHomeInDarkMode.get())
    }
