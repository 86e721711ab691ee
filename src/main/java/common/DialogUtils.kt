/*
 * Helpers for filling a DialogBuilder, plus a few small unrelated helpers for strings, names,
 * flags, subtitle parsing, view attachment and resource closing. Most dialog helpers take a mask
 * in which each set bit replaces one argument with a fixed value, so callers pass only what they
 * need. Many of them then call addItem, which settles the flag controller and appends a
 * DialogOptionItem whose index is its position in items. setTitleAndOptions and setMessage each
 * guard a builder field, so each may be called only once per builder, while item helpers can be
 * called any number of times and keep their call order.
 */
@file:JvmName("DialogUtils")
@file:JvmMultifileClass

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
 * Branches are tried top to bottom and the first match wins; a null receiver matches none and ends
 * in IllegalArgumentException.
 */
fun AutoCloseable?.closeQuietly() {
    when (this) {
        is AutoCloseable -> close()
        is ExecutorService -> ExecutorUtils.shutdownQuietly(this)
        is TypedArray -> recycle()
        is MediaMetadataRetriever -> release()
        is MediaDrm -> release()
        is DrmManagerClient -> release()
        is ContentProviderClient -> release()
        else -> throw IllegalArgumentException()
    }
}
fun DialogBuilder.addDefaultDialogParams() {
    setParams(DialogParams(3, 3, null))
}
/** The add-to-home dialog's button row: the okay button that closes it (as AddItemActivity's own add-to-home dialog). */
fun DialogBuilder.setAddToHome() {
    setTitleAndOptions(context.getText(R.string.button_okay), null, false, false, null, 62)
}
/**
 * Mask bits: 2 drops the message, 4 forces full screen off, 8 turns default params off, 0x10
 * forces closing on click, 0x20 drops the listener; for example 62 (0x3E) sets all five, so
 * setAddToHome keeps only the title. A second call throws IllegalStateException.
 */
fun DialogBuilder.setTitleAndOptions(
    title: CharSequence,
    message: CharSequence?,
    requireFullScreenOnNarrowPortraitMode: Boolean,
    shouldCloseDialogOnClick: Boolean,
    listener: Any?,
    mask: Int
) {
    val messageToUse = if ((mask and 2) != 0) null else message
    val requireFullScreenToUse = if ((mask and 4) != 0) false else requireFullScreenOnNarrowPortraitMode
    val addDefaultParams = (mask and 8) == 0
    val shouldCloseToUse = if ((mask and 0x10) != 0) true else shouldCloseDialogOnClick
    val listenerToUse = if ((mask and 0x20) != 0) null else listener
    // The main button may be set only once per dialog; a second call fails this check.
    check(this.positiveText == null)

    this.positiveText = title
    this.positiveMessage = messageToUse
    this.requireFullScreenOnNarrowPortraitMode = requireFullScreenToUse
    this.addDefaultParams = addDefaultParams
    this.listener = listenerToUse
    this.shouldCloseDialogOnClick = shouldCloseToUse
}
/**
 * Returns the StringBuilder, not a String; for example "a".concatWithInt(1, "b") holds "a1b".
 */
fun String.concatWithInt(int: Int, next: String) = StringBuilder(this)
    .append(int)
    .append(next)

fun String.appendInt(value: Int): String =
    StringBuilder(this).append(value).toString()
/**
 * Mask bits: 4 drops the message, 8 the listener, 0x10 swaps the POSITIVE icon for NEUTRAL, 0x20
 * drops the anchor, and 0x80 keeps the dialog open on click. The mask 2048 (0x800) passed on only
 * clears the flag controller, so addItem picks the default for type 5.
 */
fun showPositiveDialog(
    dialogBuilder: DialogBuilder,
    content: Any?,
    title: CharSequence,
    message: CharSequence?,
    listener: Any?,
    anchorHorizontallyTo: Any?,
    mask: Int
) {
    val messageToUse = if ((mask and 4) != 0) null else message
    val listenerToUse = if ((mask and 8) != 0) null else listener
    val iconType = if ((mask and 0x10) != 0) ConfirmResult.NEUTRAL else ConfirmResult.POSITIVE
    val anchorToUse = if ((mask and 0x20) != 0) null else anchorHorizontallyTo
    val shouldCloseDialogOnClick = (mask and 0x80) == 0
    dialogBuilder.addItem(
        5,
        content,
        title,
        messageToUse,
        listenerToUse,
        iconType,
        anchorToUse?.let { AnchorListener(1, it) },
        null,
        false,
        true,
        shouldCloseDialogOnClick,
        null,
        null,
        2048
    )
}
/**
 * Parses the first length bytes with allCues output, collecting every cue in the order the parser
 * emits them into one immutable list.
 */
fun readFully(reader: SubtitleParser, byteBuffer: ByteArray, length: Int): CuesWithTimingSubtitle {
    val result = ImmutableList.builder<CuesWithTiming>()
    reader.parse(byteBuffer, 0, length, SubtitleParser.OutputOptions.allCues(), Consumer { result.add(it) })
    return CuesWithTimingSubtitle(result.build())
}
/**
 * Bit 2 turns linkify off and bit 4 turns roundTop off; both are on when the mask is 0. Setting
 * the text twice throws IllegalStateException.
 */
fun DialogBuilder.setMessage(
    text: CharSequence,
    mask: Int
) {
    val linkify = (mask and 2) == 0
    val roundTop = (mask and 4) == 0
    check(this.text == null) { "You already set the message; it cannot be set twice." }

    this.text = text
    this.linkify = linkify
    this.roundTop = roundTop
}
fun DialogBuilder.showError(
    errorResId: Int,
    mask: Int
) {
    // Bit 4 of the mask forbids the redirect.
    val allowRedirect = (mask and 4) == 0
    showDialog(true, allowRedirect, ErrorContent(errorResId, null, 5, false))
}
/**
 * Only the low three bits count, and && binds tighter than ||: type 12 gives 4 and is heavy either
 * way, while type 11 gives 3 and is heavy only with highInputPriority.
 */
fun isHeavyType(type: Int, highInputPriority: Boolean): Boolean {
    val maskedType = type and 7
    return maskedType == 4 || highInputPriority && maskedType == 3
}
fun DialogBuilder.showLoading() {
    // A spinner under the message while the dialog's work runs.
    loading = true
}
/**
 * Bit 0x40 gives an unchecked item. The 2592 passed on (0x800, 0x200, 0x20) clears the flag
 * controller, forces default params on and uses the NEUTRAL icon.
 */
fun DialogBuilder.addTextItem(
    content: Any?,
    centeredTitle: CharSequence,
    message: String?,
    listener: Any?,
    mask: Int
) {
    val messageToUse = if ((mask and 4) != 0) null else message
    val listenerToUse = if ((mask and 8) != 0) null else listener
    val isChecked = (mask and 0x40) == 0
    addItem(3, content, centeredTitle, messageToUse, listenerToUse, null, null, null, isChecked, false, false, null, null, 2592)
}
/**
 * Unknown modes give the four-letter string "null", not a null reference.
 */
fun journalModeToString(mode: Int) =
    when (mode) {
        1 -> "AUTOMATIC"
        2 -> "TRUNCATE"
        3 -> "WRITE_AHEAD_LOGGING"
        else -> "null"
    }
/**
 * Bit 2 forces the plain layout, while bits 4 and 8 drop the start and end padding.
 */
fun DialogBuilder.addMessage(
    centeredTitle: CharSequence,
    centered: Boolean,
    mask: Int,
) {
    val centeredToUse = if ((mask and 2) != 0) false else centered
    val startPadding = (mask and 4) == 0
    val endPadding = (mask and 8) == 0
    val layoutResId = if (centeredToUse) {
        R.layout.dialog_sheet_message_centered
    } else {
        R.layout.dialog_sheet_message
    }
    // Read before the add, so the new item's index equals its position in items.
    val size = items.size
    items.add(MessageItem(centeredTitle, startPadding, endPadding, size, layoutResId, 2))
}
fun DialogBuilder.showPrimary(
    text: CharSequence,
    onClick: Any?,
    mask: Int,
) {
    // Bit 4 of the mask drops the click handler.
    addButton(text, true, if ((mask and 4) != 0) null else onClick)
}
/**
 * LinkedHashMap keeps the order the keys are put in; if both keys are equal, varValue overwrites
 * cstValue and the key keeps its first position.
 */
fun putPair(
    cstValue: Int,
    map: LinkedHashMap<String, Int>,
    cstKey: String,
    varValue: Int,
    varKey: String,
) {
    map.put(cstKey, cstValue)
    map.put(varKey, varValue)
}
/**
 * The char goes last, for example (',', "a", "b") gives "ab,".
 */
fun joinWithChar(charToJoin: Char, prefix: String, suffix: String): String =
    StringBuilder(prefix).append(suffix).append(charToJoin).toString()
fun DialogBuilder.addCancelButton() {
    addButton(context.getText(R.string.button_cancel), null)
}
/**
 * Unknown values give the string "null", as in journalModeToString.
 */
fun exactnessToString(exactness: Int) =
    when (exactness) {
        1 -> "EXACT"
        2 -> "INEXACT"
        else -> "null"
    }
fun DialogBuilder.addDescription(message: CharSequence) {
    // The item's index is the count of items before it.
    items.add(DescriptionItem(message, null, items.size))
}
/**
 * Bit 0x80 is always set; for example 1, 2, 4 and 0 give 0x87 (135).
 */
fun combineFlags(
    readable: Int,
    writable: Int,
    executable: Int,
    encrypted: Int
) = readable or writable or executable or 0x80 or encrypted

/**
 * The 2056 mask (0x800, 0x8) drops the message and the flag controller, and onClick is passed in
 * the listener slot.
 */
fun DialogBuilder.addSectionItem(
    section: Any?,
    primaryActionText: CharSequence,
    onClick: IconSpec
) {
    addItem(6, section, primaryActionText, null, onClick, ConfirmResult.NEUTRAL, null, null, false, true, false, null, null, 2056)
}
// Each set bit of mask makes the matching argument fall back to its default.
fun DialogBuilder.addItem(
    type: Int,
    content: Any?,
    title: CharSequence,
    message: CharSequence?,
    listener: Any?,
    iconType: ConfirmResult?,
    anchorHorizontallyTo: Any?,
    onClick: ((Any?) -> Any?)?,
    isChecked: Boolean,
    addDefaultParams: Boolean,
    shouldCloseDialogOnClick: Boolean,
    flagController: FlagController?,
    anchorVerticallyTo: ((Any?) -> Any?)?,
    mask: Int,
) {
    // Unlike the other arguments, listener and anchorHorizontallyTo are passed to the item as
    // given; the mask does not touch them.
    val messageToUse = if ((mask and 0x8) != 0) null else message
    val iconTypeToUse = if ((mask and 0x20) != 0) ConfirmResult.NEUTRAL else iconType
    val onClickToUse = if ((mask and 0x80) != 0) null else onClick
    val addDefaultParamsToUse = if ((mask and 0x200) != 0) true else addDefaultParams
    val shouldCloseToUse = if ((mask and 0x400) != 0) false else shouldCloseDialogOnClick
    var flagControllerToUse = if ((mask and 0x800) != 0) null else flagController
    val anchorVerticallyToUse = if ((mask and 0x1000) != 0) null else anchorVerticallyTo
    val layoutResId = iconFor(type)

    // Only type 2 may carry an enabled flag controller.
    val hasLegacyContentOption = type == 2

    // A given controller must have enabled equal to (type == 2), or require throws
    // IllegalArgumentException; with no controller, type 2 gets enabledDefault and every other
    // type gets disabledDefault.
    if (flagControllerToUse != null) {
        require(flagControllerToUse.enabled == hasLegacyContentOption)
    } else if (hasLegacyContentOption) {
        flagControllerToUse = enabledDefault
    } else {
        flagControllerToUse = disabledDefault
    }

    items.add(
        DialogOptionItem(
            title,
            messageToUse,
            listener,
            iconTypeToUse,
            anchorHorizontallyTo,
            onClickToUse,
            items.size,
            content,
            isChecked,
            layoutResId,
            flagControllerToUse,
            addDefaultParamsToUse,
            shouldCloseToUse,
            anchorVerticallyToUse,
        )
    )
}
/**
 * Maps the ordinal to the tile layout; ordinals outside 0..5 throw NoWhenBranchMatchedException.
 */
private fun iconFor(type: Int) = when (UnboxedEnum.ordinal(type)) {
    0 -> R.layout.dialog_sheet_tile_switch
    1 -> R.layout.dialog_sheet_tile_radio_button
    2 -> R.layout.dialog_sheet_tile_checkbox
    3 -> R.layout.dialog_sheet_tile_no_selection_indicator
    4 -> R.layout.dialog_sheet_tile_caret_indicator
    5 -> R.layout.dialog_sheet_tile_button_centered
    else -> throw NoWhenBranchMatchedException()
}
/**
 * The cast throws ClassCastException if the receiver is not a ColorSettings.
 */
fun BreakerStatus.addListener(listener: BreakerLifecycle) {
    (this as ColorSettings).listeners.add(listener)
}
/**
 * Mask bits as in showPositiveDialog for 4, 8, 0x10 and 0x80; the 2592 passed on also forces
 * default params on and the NEUTRAL icon.
 */
fun DialogBuilder.addTextWithOptions(
    content: Any?,
    title: CharSequence,
    message: CharSequence?,
    listener: Any?,
    anchorHorizontallyTo: Any?,
    isChecked: Boolean,
    mask: Int
) {
    val messageToUse = if ((mask and 4) != 0) null else message
    val listenerToUse = if ((mask and 8) != 0) null else listener
    val anchorToUse = if ((mask and 0x10) != 0) null else anchorHorizontallyTo
    val shouldCloseDialogOnClick = (mask and 0x80) == 0
    addItem(1, content, title, messageToUse, listenerToUse, null, anchorToUse, null, isChecked, false, shouldCloseDialogOnClick, null, null, 2592)
}
fun DialogBuilder.addTextAndButtons(
    primaryActionText: CharSequence,
    enableOnClickWhen: Any?,
    mask: Int
) {
    // Bit 4 of the mask drops the enable condition.
    addText(primaryActionText, null, if ((mask and 4) != 0) null else enableOnClickWhen)
}
/**
 * Returns the StringBuilder, not a String.
 */
fun String.concatAll(
    other1: String,
    other2: String,
    other3: String,
    other4: String,
): StringBuilder = StringBuilder(this)
    .append(other1)
    .append(other2)
    .append(other3)
    .append(other4)
/**
 * The 544 passed on (0x200, 0x20) forces default params on, even though false is passed, and sets
 * the NEUTRAL icon. Because the type is 2, any flag controller given must be enabled, or addItem
 * throws.
 */
fun DialogBuilder.addCheckboxItem(
    content: Any?,
    title: CharSequence,
    message: CharSequence?,
    listener: Any?,
    anchorHorizontallyTo: Any?,
    onClick: ((Any?) -> Any?)?,
    isChecked: Boolean,
    shouldCloseDialogOnClick: Boolean,
    flagController: FlagController?,
    anchorVerticallyTo: ((Any?) -> Any?)?,
    mask: Int,
) {
    val messageToUse = if ((mask and 4) != 0) null else message
    val listenerToUse = if ((mask and 8) != 0) null else listener
    val anchorHorizontallyToUse = if ((mask and 0x10) != 0) null else anchorHorizontallyTo
    val onClickToUse = if ((mask and 0x20) != 0) null else onClick
    val isCheckedToUse = if ((mask and 0x40) != 0) false else isChecked
    val shouldCloseToUse = if ((mask and 0x80) != 0) false else shouldCloseDialogOnClick
    val flagControllerToUse = if ((mask and 0x100) != 0) null else flagController
    val anchorVerticallyToUse = if ((mask and 0x200) != 0) null else anchorVerticallyTo
    addItem(
        2,
        content,
        title,
        messageToUse,
        listenerToUse,
        null,
        anchorHorizontallyToUse,
        onClickToUse,
        isCheckedToUse,
        false,
        shouldCloseToUse,
        flagControllerToUse,
        anchorVerticallyToUse,
        544
    )
}
/**
 * Bit 0x20 drops the anchor and bit 0x80 forces default params on; the anchor is wrapped with 0
 * where showPositiveDialog uses 1.
 */
fun DialogBuilder.addNegativeItem(
    content: Any?,
    title: CharSequence,
    message: CharSequence?,
    listener: Any?,
    anchorVerticallyTo: Any?,
    addDefaultParams: Boolean,
    mask: Int
) {
    val messageToUse = if ((mask and 4) != 0) null else message
    val anchorToUse = if ((mask and 0x20) != 0) null else anchorVerticallyTo
    val addDefaultParamsToUse = if ((mask and 0x80) != 0) true else addDefaultParams
    val anchorListener = anchorToUse?.let { AnchorListener(0, it) }
    addItem(4, content, title, messageToUse, listener, ConfirmResult.NEUTRAL, anchorListener, null, false, addDefaultParamsToUse, false, null, null, 2048)
}
/**
 * A values object that is not a List throws ClassCastException when the handler runs, and an empty
 * list passes null as the third argument.
 */
fun DialogBuilder.setDismissListener(dismissAction: Any?) {
    // As the dialog closes, the listener gets the picked item's value (the one checked of its list).
    @Suppress("UNCHECKED_CAST")
    onSelect = { dialog: Any?, result: Any?, values: Any? ->
        (dismissAction as Function3<Any?, Any?, Any?, Any?>).invoke(dialog, result, (values as List<*>).firstOrNull())
    }
    shouldInheritPadding = true
}
/**
 * The ordinal picks the action: 0 detaches the view from whatever ViewGroup holds it, 1 attaches
 * it to superView only if it has no ViewGroup parent and then shows it, 2 hides it without keeping
 * its space, and 3 hides it while keeping its space. Any other ordinal does nothing.
 */
fun applyVisibility(visibility: Int, view: View, superView: ViewGroup) {
    Logger3.isLoggable(Log.VERBOSE)
    when (UnboxedEnum.ordinal(visibility)) {
        0 -> {
            val parentGroup = view.parent as? ViewGroup
            if (parentGroup != null) {
                if (Logger3.isLoggable(Log.VERBOSE)) {
                    view.toString()
                    parentGroup.toString()
                }
                parentGroup.removeView(view)
            }
        }
        1 -> {
            if (Logger3.isLoggable(Log.VERBOSE)) {
                view.toString()
            }
            if (view.parent as? ViewGroup == null) {
                if (Logger3.isLoggable(Log.VERBOSE)) {
                    view.toString()
                    superView.toString()
                }
                // Adding only when the view has no ViewGroup parent avoids adding one view to two
                // parents.
                superView.addView(view)
            }
            view.visibility = View.VISIBLE
        }
        2 -> {
            if (Logger3.isLoggable(Log.VERBOSE)) {
                view.toString()
            }
            // GONE views stay attached, so a later ordinal 1 only makes them visible again.
            view.visibility = View.GONE
        }
        3 -> {
            if (Logger3.isLoggable(Log.VERBOSE)) {
                view.toString()
            }
            view.visibility = View.INVISIBLE
        }
    }
}

/**
 * A checkbox item of a multi-select list whose selection listener is given (addTextItem's, which
 * checks and unchecks each item alone), not the full form's exclusive radio item; mask as addTextItem's.
 */
fun DialogBuilder.addCheckboxItem(content: Any?, title: CharSequence, message: CharSequence?, listener: Any?, mask: Int) =
    addTextItem(content, title, message?.toString(), listener, mask)
