/*
 * Extends the DialogUtils facade with helpers for dialogs, purchases and survey answers. Some fill
 * a DialogBuilder: a padded image sheet, a video sheet, and a text input with an optional confirm
 * button. Another builds a learn-more line with a launch icon and a clickable link. Others format
 * a purchase summary, save survey answers through two suspending database blocks per answer, and
 * read the active purchase from the app graph. Where a function takes a mask, each set bit
 * replaces one argument with a fixed value such as null, 0, 1 or a standard string.
 */
@file:JvmName("DialogUtils")
@file:JvmMultifileClass

// DialogUtils functions that use the opcode classes (TaskRunner, ViewAction, OpcodeFunction, ActionDispatcher2, PreviewBinder, EditTextInitializer), which call DialogUtils back.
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
 * Answers are handled one at a time, and each waits for the previous one to finish. For each
 * answer the question block with its type and text runs first, then the dispatcher with the whole
 * answer. An empty list does nothing.
 */
suspend fun CoroutineDispatchers.processTiles(tiles: ArrayList<SurveyResponse>) {
    tiles.forEach { answer ->
        val questionType = answer.questionType
        val responseText = answer.responseText
        performSuspending(dispatchers, false, true, QuestionDbBlock(this, questionType, responseText, 0))
        performSuspending(dispatchers, false, true, ActionDispatcher2(27, this, answer))
    }
}
fun DialogBuilder.addPaddedImage() {
    val viewSetup = TaskRunner(27)
    setContent(
        R.layout.dialog_sheet_padded_image,
        ViewAction(viewSetup, R.dimen.material32, R.dimen.material24, null, 1)
    )
}
fun DialogBuilder.buildLearnMoreText(
    displayText: CharSequence,
    linkText: CharSequence?,
    mask: Int
): SpannableStringBuilder {
    // With bit 2 set, the button_learn_more string replaces linkText. Otherwise linkText must not
    // be null, because the !! below throws on null.
    val linkTextToUse = if ((mask and 2) != 0) context.getText(R.string.button_learn_more) else linkText
    val placeholderText = "?"

    val spannableBuilder = SpanBuilder(context).apply {
        append(displayText)
        append(" ")
    }

    with(spannableBuilder.result) {
        // Example: display text "Terms" makes the builder "Terms " (length 6). The "?" then sits
        // at 6 and the narrow space at 7. A link "Learn more" starts at 8 and its span covers 8 to
        // 18.
        val variableSpanPlaceholderOffset = length
        append(placeholderText)
        append('\u202f')
        append(linkTextToUse)

        // The link starts after the placeholder and the narrow no-break space.
        val linkStart = variableSpanPlaceholderOffset + placeholderText.length + 1
        setSpan(
            LinkClickSpan(OpcodeFunction(18)),
            linkStart,
            linkTextToUse!!.length + linkStart,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val symbol = spannableBuilder.context
            .getDrawable(R.drawable.ic_unthemed_launch)!!

        // The launch icon covers only the "?" placeholder, 6 to 7 in the example. The narrow space
        // keeps the icon apart from the link text.
        setSpan(
            CenteredImageSpan(symbol, 1.2F, true),
            variableSpanPlaceholderOffset,
            variableSpanPlaceholderOffset + placeholderText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    return spannableBuilder.result
}
fun buildOrderSummary(productDetails: Purchase): String {
    val orderDetails = StringBuilder()

    // A non-blank order id is printed as it is. Otherwise the summary prints an identifier derived
    // from the purchase token.
    if (!productDetails.orderId.isNullOrBlank()) {
        orderDetails.append("order number: ")
            .append(productDetails.orderId)
            .append('\n')
    } else {

        orderDetails.append("order identifier: ")

        val orderIdentifier = productDetails.purchaseToken
        val orderIdHash = try {

            // The token's UTF-8 bytes are hashed with SHA-512, giving 64 bytes. Each byte is
            // rendered by OpcodeFunction 16, the pieces are joined with no separator, and the
            // result is upper-cased. If the algorithm is not available, the text "error" is
            // printed instead.
            MessageDigest.getInstance("SHA-512").digest(
                orderIdentifier.toByteArray(StandardCharsets.UTF_8)
            ).joinToString(
                "",
                transform = OpcodeFunction(16) as (Byte) -> CharSequence,
            )
        } catch (e: NoSuchAlgorithmException) {
            null
        }

        orderDetails.append(orderIdHash?.uppercase(Locale.ROOT) ?: "error")
            .append('\n')
    }

    // The time is printed in GMT with a literal Z. Locale.US keeps the digits ASCII. A purchase
    // time of 0 prints 1970-01-01T00:00:00Z.
    orderDetails.append("purchase time: ")
        .append(
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.US,
            ).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }.format(productDetails.purchaseTime)
        )
        .append("\nproduct id: ")
        .append(productDetails.products.joinToString())

    return orderDetails.toString()
}
/**
 * Reads the billing's active purchase on every access. The cast throws if it is null or not a
 * Purchase.
 */
val PurchaseHost.currentPurchase: Purchase
    get() = AppGraph.get().billing.activePurchase as Purchase
fun DialogBuilder.addTextInput(
    title: CharSequence?,
    message: String?,
    hint: CharSequence?,
    type: Int,
    options: Int,
    positiveButtonText: CharSequence?,
    suggestions: Function4<Any?, Any?, Any?, Any?, Any?>?,
    positiveButtonListener: ((Any?, Any?, Any?) -> Any?)?,
    cancelButtonListener: ((Any?, Any?, Any?) -> Any?)?,
    mask: Int,
) {
    // Bits 1, 2 and 4 clear the title, message and hint. Bit 0x10 sets type to 0 and bit 0x20 sets
    // options to 1. Bit 0x40 turns off focusing the input, bit 0x80 uses the okay text, and bits
    // 0x100 and 0x400 clear the suggestions and the cancel listener.
    val titleToUse = if ((mask and 1) != 0) null else title
    val messageToUse = if ((mask and 2) != 0) null else message
    val hintToUse = if ((mask and 4) != 0) null else hint
    val typeToUse = if ((mask and 0x10) != 0) 0 else type
    val optionsToUse = if ((mask and 0x20) != 0) 1 else options
    val focusInput = (mask and 0x40) == 0
    val positiveButtonTextToUse = if ((mask and 0x80) != 0) {
        context.getText(R.string.button_okay)
    } else {
        positiveButtonText
    }
    val suggestionsToUse = if ((mask and 0x100) != 0) null else suggestions
    val cancelButtonListenerToUse = if ((mask and 0x400) != 0) null else cancelButtonListener

    // 0xf masks the class bits of the input type.
    if ((optionsToUse and 0xf) == 0) {
        throw IllegalArgumentException("You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT")
    }

    val containerId = R.layout.dialog_content_text_input
    // The flag is set before the content is attached, so it is already true when setContent runs.
    this.hasTextInput = true
    setContent(
        containerId,
        EditTextInitializer(
            optionsToUse,
            cancelButtonListenerToUse,
            typeToUse,
            suggestionsToUse,
            positiveButtonListener,
            titleToUse,
            messageToUse,
            hintToUse,
            null,
            focusInput,
        )
    )
    // The confirm button is added only when a text is available. Bit 0x80 always supplies one, and
    // that button runs the same positive listener the input receives.
    if (positiveButtonTextToUse != null) {
        addButton(
            positiveButtonTextToUse,
            false,
            ListenerAdapter(positiveButtonListener, null, 16)
        )
    }
}
fun DialogBuilder.addVideo(
    containerSize: androidx.media3.common.MediaItem,
    videoResId: Any
) {
    // The video item and resource are handed to VideoSheetContent, which the dialog_sheet_video
    // layout is built with.
    setContent(
        R.layout.dialog_sheet_video,
        VideoSheetContent(videoResId, containerSize)
    )
}
