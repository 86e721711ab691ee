@file:JvmName("DialogUtils")
@file:JvmMultifileClass

// DialogUtils functions on the pro status and its offers.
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
fun DialogBuilder.updateState(
    wrapper: ColorSettings,
    devicesState: BreakerStatus,
    isEnabled: Boolean,
    anchor: Any?,
    listener: Any?,
    mask: Int,
) {
    val roundTop = (mask and 8) == 0
    val anchorToUse = if ((mask and 0x10) != 0) null else anchor
    hideCancelButton = true

    // When the breaker is enabled only the offer is shown and no warning or primary button is
    // added; hideCancelButton is already set either way.
    if ((wrapper as SettingsHolder).license.enabled) {
        setOffer(isEnabled, anchorToUse, listener)
        return
    }

    addWarning(devicesState, roundTop)
    val negativeListener = ToggleAction(isEnabled, listener, anchorToUse, null, 2)
    val textResId = if (isEnabled) {
        R.string.button_disable
    } else {
        R.string.button_keep_disabled
    }
    // Passing 2 as mask keeps the listener, since showPrimary only drops it when bit 4 is set.
    showPrimary(context.getText(textResId), negativeListener, 2)
}

/**
 * Pro is held: the feature's switch, showing [isEnabled]; flipping it hands the new value to [listener], with the
 * switch itself as the anchor when the sheet gives none (a change not made turns it back: StateAction).
 */
private fun DialogBuilder.setOffer(isEnabled: Boolean, anchor: Any?, listener: Any?) {
    setSwitchFooter(title, null, isEnabled, { _: Any?, switch: Any?, checked: Any? ->
        invoke(listener, anchor ?: switch, checked, null)
    }, null)
}

/** No Pro: the way to Pro from [offers] as the sheet's main button, the feature being a preview. */
private fun DialogBuilder.addWarning(offers: BreakerStatus, roundTop: Boolean) {
    this.roundTop = roundTop
    val promo = offers.updateState(ProOpenSource.FEATURE_PREVIEW, false)
    addText(promo.title, promo.summary, promo.clickListener)
}
