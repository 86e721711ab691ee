/*
 * Builds two kinds of Pro-screen content: one benefit item about localized prices and a fixed list
 * of quote items. The price item comes from the presenter's price info, whose chosen key is looked
 * up in PricingTable; a missing value at any step yields null instead of an item. Quote items are
 * built in table order, each avatar loaded off the main thread and each text compared with its
 * English form to mark translations. Both methods read strings and drawables through activity.
 */
package app.launcher

import android.content.res.Configuration
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


/** PurchaseProItems' members that no caller runs (moved word for word): the fair-prices item and the quotes. */
internal class PurchaseProItemsOrphans {
    suspend fun buildPriceItem(presenter: PurchasePresenter): BenefitItem? {
        val priceInfo = presenter.getPriceInfo() ?: return null
        // Takes the first non-null of activity, fallback and lastFallback, then its activity
        // value; a null at any link returns null.
        val priceKey = (priceInfo.activity ?: priceInfo.fallback ?: priceInfo.lastFallback)?.activity?.value
            ?: return null
        // A key absent from the table leaves priceData null, so the let block is skipped and the
        // method returns null.
        val priceData = PricingTable.map[priceKey]

        return priceData?.let { price ->
            val percentFormat = NumberFormat.getPercentInstance().apply {
                // FLOOR makes the percentage round down. For example, a ratio of 0.456 shows as
                // 45% rather than 46%.
                roundingMode = RoundingMode.FLOOR
            }

            val ratioText = percentFormat.format(price.ratio)
            val description = SpannableStringBuilder()
                .append(activity.getString(R.string.purchase_pro_fair_prices_text, ratioText))
                .append('\n')

            // The !! throws if the drawable cannot be loaded.
            val questionMark = CenteredImageSpan(
                activity.getDrawable(R.drawable.ic_unthemed_launch)!!,
                scale = 1.2f,
                alpha = true,
            )
            // Layout from here: '?' at linkStart, a narrow no-break space at +1, the learn-more
            // text from +2. With linkStart 40 and a 10-char label, the link spans 42 to 52.
            val linkStart = description.length
            val learnMore = activity.getText(R.string.button_learn_more)
            description.append('?').append('\u202F').append(learnMore)
            description.setSpan(
                LinkClickSpan(openStaticUrl(activity, "https://help.app.example/article/139-price-localization")),
                linkStart + 2,
                linkStart + learnMore.length + 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            // The image span covers only the '?' character, so the icon is drawn in its place.
            description.setSpan(
                questionMark,
                linkStart,
                linkStart + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            val icon = loadImage(R.drawable.ic_ip_act_hand_waving)
            // Shifting each letter into the regional indicator range turns the country code into a flag emoji.
            val flag = buildString {
                for (letter in price.label.uppercase(Locale.ENGLISH)) {
                    // For 'A' (code 65) this gives 127462, U+1F1E6, the first regional indicator
                    // letter.
                    appendCodePoint(letter.code + 127397)
                }
            }
            // Joins the fair-prices title and the flag with the middot pattern.
            val title = activity.formatString(
                R.string.concatenation_middot,
                R.string.purchase_pro_fair_prices_title,
                second = flag,
            )

            BenefitItem(
                context = activity,
                section = ProductSection.BENEFITS,
                index = Int.MAX_VALUE,
                icon = icon,
                title = title,
                details = description,
            )
        }
    }

    /**
     * Avatars are loaded one after another, so the items come out in table order.
     */
    suspend fun buildQuoteItems() = buildList {
        // Each entry's position in this list becomes its QuoteItem's repeat value, 0 to 7.
        val data = listOf(
            QuoteData(
                authorResId = R.string.review_author_0,
                textResId = R.string.review_text_0,
                avatarImageResId = R.drawable.review_author_0,
                logoImageResId = 0,
            ),
            QuoteData(
                authorResId = R.string.review_author_5,
                textResId = R.string.review_text_5,
                avatarImageResId = R.drawable.quote_author_david_pierce,
                logoImageResId = R.drawable.logo_the_verge,
            ),
            QuoteData(
                authorResId = R.string.review_author_1,
                textResId = R.string.review_text_1,
                avatarImageResId = R.drawable.review_author_1,
                logoImageResId = 0,
            ),
            QuoteData(
                authorResId = R.string.review_author_2,
                textResId = R.string.review_text_2,
                avatarImageResId = R.drawable.review_author_2,
                logoImageResId = 0,
            ),
            QuoteData(
                authorResId = R.string.review_author_7,
                textResId = R.string.review_text_7,
                avatarImageResId = R.drawable.quote_author_lewis_hilsenteger,
                logoImageResId = R.drawable.logo_unbox_therapy,
            ),
            QuoteData(
                authorResId = R.string.review_author_3,
                textResId = R.string.review_text_3,
                avatarImageResId = R.drawable.review_author_3,
                logoImageResId = 0,
            ),
            QuoteData(
                authorResId = R.string.review_author_6,
                textResId = R.string.review_text_6,
                avatarImageResId = R.drawable.quote_author_marton_barcza,
                logoImageResId = R.drawable.logo_tech_altar,
            ),
            QuoteData(
                authorResId = R.string.review_author_4,
                textResId = R.string.review_text_4,
                avatarImageResId = R.drawable.review_author_4,
                logoImageResId = 0,
            ),
        )

        // Two arcs from (50,0) to (50,100) and back trace a circle of diameter 100. The same path
        // clips every avatar.
        val avatarClipPath = PathFactory.createPath("M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0")
        // Copies the current configuration and changes only the locale, so the English context
        // differs from the activity in language alone.
        val originalConfiguration = Configuration().apply {
            setTo(activity.resources.configuration)
            setLocale(Locale.ENGLISH)
        }
        // This context is used only to read the English reference text of each quote.
        val englishContext = LocalizedContext(activity, 0)
        englishContext.updateConfiguration(originalConfiguration)
        for (i in data.indices) {
            val quote = data[i]
            // Drawable loading and compositing run on the IO dispatcher. The rest of the loop
            // resumes in the caller's context.
            val icon = withContext(Dispatchers.IO) {
                createAvatarDrawable(
                    background = loadDrawable(quote.avatarImageResId),
                    foreground = loadDrawable(quote.logoImageResId),
                    clipPath = avatarClipPath,
                )
            }
            val englishText = englishContext.getString(quote.textResId)
            var text = activity.getString(quote.textResId)
            // Equal texts mean the shown quote is the English one, for example under an English
            // locale or with no translation, and it gets no suffix.
            val isOriginal = englishText == text
            val author = activity.getString(quote.authorResId)
            // Quotes shown in another language than English get marked as translated.
            if (!isOriginal) {
                // Puts the quote_translated string in parentheses after the localized text.
                text = activity.formatString(
                    R.string.concatenation_parentheses,
                    secondResId = R.string.quote_translated,
                    first = text,
                )
            }
            add(
                QuoteItem(
                    repeat = i,
                    quotedBy = author,
                    text = text,
                    icon = icon,
                )
            )
        }
    }
}
