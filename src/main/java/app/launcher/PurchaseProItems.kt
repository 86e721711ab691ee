/*
 * Assembles the tiles of the Pro purchase screen from string and drawable resources, with
 * remote-config flags deciding which parts appear. createItems delegates to buildReviewItems,
 * which lays out an optional review-source tile, then the tiles from buildBenefitItems, then a
 * rating tile or section header with a divider, then an optional FAQ block. buildBenefitItems
 * picks short or long benefit texts and appends optional tiles whose indices continue from the
 * list's current size. Icons load through loadImage on the IO dispatcher, so both builders are
 * suspend functions and must run inside a coroutine.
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

/**
 * Holds the activity for strings, drawables and display metrics. compact and config.compact are
 * separate flags: the first gates the review-source tile, the second swaps the header for the
 * rating tile.
 */
internal class PurchaseProItems(
    @JvmField val activity: PurchaseProActivity,
    private val compact: Boolean,
    private val config: PurchaseConfig,
    private val reviewSource: BreakerStatus,
    @JvmField val dispatcher: SurveyAnswerSetterEight,
    private val pricing: LayoutAction,
    navigator: Navigator,
) {
    private val scope = LazyValue2(WorkTask(3, navigator))

    /**
     * A getter rather than a stored value, so every flag lookup goes back to config.remoteConfig
     * at the moment it is read, not at construction.
     */
    private val remoteConfig get() = config.remoteConfig

    suspend fun buildReviewItems() = buildList {
        // reviewSource is consulted only when compact is false; the as cast then requires it to be
        // a BreakerStatusImpl, and a null source adds no tile.
        val sourceItem = if (!compact) {
            (reviewSource as BreakerStatusImpl).source?.let { ReviewSourceItem(activity, it) }
        } else null
        if (sourceItem != null) add(sourceItem)
        // Benefit tiles sit between the review source and the reviews header; this call suspends
        // while each icon loads.
        addAll(buildBenefitItems())

        // Built on every call but added only when no rating tile is made, that is when
        // config.compact is false.
        val header = SectionHeader(
            section = ProductSection.REVIEWS,
            title = activity.getString(R.string.purchase_pro_review_header),
        )

        addAll(
            buildList {
                // Under config.compact the rating tile takes the header's place. The 100000 is
                // formatted with the default locale's number format, for example 100,000 in a US
                // locale.
                val rating = if (config.compact) {
                    OverallRatingItem(
                        text = activity.getString(
                            R.string.overall_rating_description_v2,
                            NumberFormat.getNumberInstance().format(100_000),
                        ),
                    )
                } else null

                // Exactly one of the two opens the reviews block.
                add(rating ?: header)

                val disclaimerText = SpannableStringBuilder().append(
                    activity.getString(R.string.purchase_pro_review_disclaimer),
                    StyleSpan(Typeface.ITALIC),
                    0,
                )

                // The divider closes the reviews block whichever tile opened it.
                add(SectionDivider(ProductSection.REVIEWS, 1))
            }
        )

        // Anything but an explicit false shows the FAQ block. The test below differs and needs an
        // explicit true.
        if (remoteConfig.getBoolean("purchase_screen_show_faq") != false) {
            add(SectionHeader(ProductSection.FAQ, activity.getString(R.string.pro_faq_header)))

            // Only an explicit true swaps the first question for the why-charge one; otherwise the
            // price question fills index 1. Both variants lead to the same help article.
            if (remoteConfig.getBoolean("purchase_screen_faq_replace_price_item") == true) {
                add(
                    FaqItem(
                        index = 1,
                        question = activity.getString(R.string.pro_faq_why_charge_for_pro_question),
                        answer = activity.getString(R.string.pro_faq_why_charge_for_pro_answer),
                        destination = "https://help.app.example/article/104-price-of-pro",
                        action = activity.getString(R.string.button_learn_more),
                    )
                )
            } else {
                add(
                    FaqItem(
                        index = 1,
                        question = activity.getString(R.string.pro_faq_pro_expensive_question),
                        answer = activity.getString(R.string.pro_faq_pro_expensive_answer),
                        destination = "https://help.app.example/article/104-price-of-pro",
                        action = activity.getString(R.string.button_learn_more),
                    )
                )
            }
            // Indices 2 to 4 do not depend on the flag above, so a shown FAQ always has four
            // entries.
            add(
                FaqItem(
                    index = 2,
                    question = activity.getString(R.string.pro_faq_cancel_question),
                    answer = activity.getString(R.string.pro_faq_cancel_answer),
                    destination = "https://support.google.com/googleplay/answer/7018481",
                    action = activity.getString(R.string.pro_faq_cancel_button),
                )
            )
            add(
                FaqItem(
                    index = 3,
                    question = activity.getString(R.string.pro_faq_purchase_failed_question),
                    answer = activity.getString(R.string.pro_faq_purchase_failed_answer),
                    destination = "https://support.google.com/googleplay/answer/1267137",
                    action = activity.getString(R.string.pro_faq_purchase_failed_action),
                )
            )
            add(
                FaqItem(
                    index = 4,
                    question = activity.getString(R.string.pro_faq_more_questions_question),
                    answer = activity.getString(R.string.pro_faq_more_questions_answer),
                    destination = "https://help.app.example",
                    action = activity.getString(R.string.pro_faq_more_questions_action),
                )
            )
        }
    }

    /**
     * Moves the drawable lookup onto Dispatchers.IO and resumes the caller with the result.
     * buildBenefitItems calls it once per icon, one call after another.
     */
    suspend fun loadImage(@DrawableRes resId: Int) = withContext(Dispatchers.IO) {
        loadDrawable(resId)
    }

    /** The drawable [resId] names, or null for 0 (no picture). */
    fun loadDrawable(@DrawableRes resId: Int): android.graphics.drawable.Drawable? =
        if (resId == 0) null else activity.getDrawable(resId)

    /** The list below the header, as the screen asks for it. */
    suspend fun createItems(): List<Tile> = buildReviewItems()

    /**
     * Each getter queries remote config on every read. A flag read twice in buildBenefitItems is
     * therefore read at two separate moments.
     */
    private val useShortTextsConfig get() = remoteConfig.getBoolean("purchase_screen_use_short_benefits_text")
    private val showDiscoverAllFeaturesConfig get() = remoteConfig.getBoolean("purchase_screen_show_discover_all_features")
    private val showHelpInSheetConfig get() = remoteConfig.getBoolean("purchase_screen_show_help_in_sheet")
    private val showSatisfactionGuaranteeConfig get() = remoteConfig.getBoolean("purchase_screen_show_satisfaction_guarantee")
    private val showStoryOfProConfig get() = remoteConfig.getBoolean("purchase_screen_show_story_of_pro")

    suspend fun buildBenefitItems() = buildList {
        val section = ProductSection.BENEFITS
        // Only an explicit true selects four title-only tiles at indices 0 to 3. False or any
        // other value gives five tiles with summaries at 0 to 4, which adds the stay-organized
        // tile with the folder icon.
        when (useShortTextsConfig) {
            true -> {
                add(
                    BenefitItem(
                        context = activity,
                        section = section,
                        index = 0,
                        icon = loadImage(R.drawable.ic_ip_act_brush),
                        titleRes = R.string.purchase_pro_benefit_themes_access_short,
                    )
                )
                add(
                    BenefitItem(
                        context = activity,
                        section = section,
                        index = 1,
                        icon = loadImage(R.drawable.ic_ip_act_suggestion),
                        titleRes = R.string.purchase_pro_benefit_customization_short,
                    )
                )
                add(
                    BenefitItem(
                        context = activity,
                        section = section,
                        index = 2,
                        icon = loadImage(R.drawable.ic_ip_act_flash),
                        titleRes = R.string.purchase_pro_benefit_productivity_tools_short,
                    )
                )
                add(
                    BenefitItem(
                        context = activity,
                        section = section,
                        index = 3,
                        icon = loadImage(R.drawable.ic_ip_act_heart),
                        titleRes = R.string.purchase_pro_benefit_support_short,
                    )
                )
            }

            else -> {
                add(
                    BenefitItem(
                        context = activity,
                        section = section,
                        index = 0,
                        icon = loadImage(R.drawable.ic_ip_act_brush),
                        titleRes = R.string.purchase_pro_benefit_themes_access,
                        summaryRes = R.string.purchase_pro_benefit_themes_access_summary,
                    )
                )
                add(
                    BenefitItem(
                        context = activity,
                        section = section,
                        index = 1,
                        icon = loadImage(R.drawable.ic_ip_act_suggestion),
                        titleRes = R.string.purchase_pro_benefit_themes_customization,
                        summaryRes = R.string.purchase_pro_benefit_themes_customization_summary,
                    )
                )
                add(
                    BenefitItem(
                        context = activity,
                        section = section,
                        index = 2,
                        icon = loadImage(R.drawable.ic_ip_act_flash),
                        titleRes = R.string.purchase_pro_benefit_boost_your_productivity,
                        summaryRes = R.string.purchase_pro_benefit_boost_your_productivity_summary,
                    )
                )
                add(
                    BenefitItem(
                        context = activity,
                        section = section,
                        index = 3,
                        icon = loadImage(R.drawable.ic_ip_act_folder),
                        titleRes = R.string.purchase_pro_benefit_stay_organized,
                        summaryRes = R.string.purchase_pro_benefit_stay_organized_summary,
                    )
                )
                add(
                    BenefitItem(
                        context = activity,
                        section = section,
                        index = 4,
                        icon = loadImage(R.drawable.ic_ip_act_heart),
                        titleRes = R.string.purchase_pro_benefit_support_development_v2,
                        summaryRes = R.string.purchase_pro_benefit_support_development_summary,
                    )
                )
            }
        }

        // index = size continues the numbering after the benefits: 4 with short texts, 5 with long
        // ones. Unlike the button flags, this tile needs an explicit true.
        if (showSatisfactionGuaranteeConfig == true) {
            add(
                BenefitItem(
                    context = activity,
                    section = section,
                    index = size,
                    icon = loadImage(R.drawable.ic_ip_act_smiley),
                    titleRes = R.string.purchase_satisfaction_guarantee_title,
                    summaryRes = R.string.purchase_satisfaction_guarantee_summary,
                )
            )
        }

        // This test is the union of the three button tests below, so the spacer appears only when
        // at least one button follows it.
        if (
            showStoryOfProConfig != false ||
            showDiscoverAllFeaturesConfig != false ||
            showHelpInSheetConfig == false
        ) {
            // The height is 8 dp in pixels. At density 2.75, 8 × 2.75 = 22.0 rounds to 22; at
            // density 1.5 it gives 12.
            add(SpacerItem(size, (activity.resources.displayMetrics.density * 8.0).roundToInt()))
        }

        // Each button takes the running size as its index. With long texts, the guarantee tile and
        // all three buttons, the indices run: benefits 0–4, guarantee 5, spacer 6, buttons 7, 8
        // and 9.
        if (showStoryOfProConfig != false) {
            add(
                CenteredButtonTile(
                    index = size,
                    text = activity.getString(R.string.story_of_pro),
                    icon = R.drawable.ic_ip_cat_news,
                    onClick = HelpLinkAction(this@PurchaseProItems, 0),
                )
            )
        }

        // Hidden only by an explicit false, like the story button.
        if (showDiscoverAllFeaturesConfig != false) {
            add(
                CenteredButtonTile(
                    index = size,
                    text = activity.getString(R.string.purchase_pro_button_all_features),
                    icon = R.drawable.ic_ip_act_suggestion,
                    onClick = HelpLinkAction(this@PurchaseProItems, 1),
                )
            )
        }

        // Unlike the two buttons above, this one appears only on an explicit false. Each button
        // passes this object and a distinct number, 0, 1 or 2, to HelpLinkAction.
        if (showHelpInSheetConfig == false) {
            add(
                CenteredButtonTile(
                    index = size,
                    text = activity.getString(R.string.button_common_questions),
                    icon = R.drawable.ic_ip_act_help,
                    onClick = HelpLinkAction(this@PurchaseProItems, 2),
                )
            )
        }
    }

    companion object
}
