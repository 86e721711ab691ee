/*
 * Reads remote config values and turns them into numbers the caller can use directly: a double
 * held to the range 0 to 1, and a list of ints parsed from a list of strings. Any value that fails
 * to parse is logged through ErrorLogger instead of thrown, and the caller gets a fallback: 0.0
 * for the double, null for the whole list.
 */
@file:JvmName("DialogUtils")
@file:JvmMultifileClass

// DialogUtils functions on the remote config store.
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
 * A missing value and a value whose source is 0 both give 0.0. Otherwise the value is trimmed and
 * parsed, and a parse failure is logged and also gives 0.0. The result is then clamped, so "1.5"
 * gives 1.0, " -2 " gives 0.0 and "0.25" stays 0.25.
 */
fun RemoteConfigStore.getClampedDouble(name: String): Double {
    val configValue = getValue(name)
    var value: Double? = null
    if (configValue != null) {
        try {
            val type = configValue.source
            value = if (type == 0) {
                0.0
            } else {
                val trimmed = (if (type == 0) "" else configValue.value).trim()
                try {
                    trimmed.toDouble()
                } catch (e: NumberFormatException) {
                    // Wrapping the NumberFormatException lets the outer catch log it with the
                    // offending text.
                    throw IllegalArgumentException(
                        "[Value: $trimmed] cannot be converted to a double.",
                        e
                    )
                }
            }
        } catch (ignored: IllegalArgumentException) {
            ErrorLogger.log(ignored)
        }
    }

    return (value ?: 0.0).coerceIn(0.0, 1.0)
}
/**
 * A null string list stays null and an empty one gives an empty list. If any one entry is not an
 * int, the whole list becomes null, so ["3", "x"] gives null rather than [3].
 */
fun RemoteConfigStore.parseIntList(
    jsonKey: String
): List<Int>? = getStringList(jsonKey)?.let { rawList ->
    if (rawList.isEmpty()) {
        emptyList()
    } else {
        try {
            rawList.mapTo(ArrayList(rawList.size)) { rawVariable ->
                Integer.parseInt(rawVariable as String)
            }
        } catch (e: NumberFormatException) {
            ErrorLogger.log(e)
            null
        }
    }
}
