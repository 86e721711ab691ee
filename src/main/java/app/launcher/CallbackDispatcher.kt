/*
 * Runs one of many small one-argument callbacks, chosen by an integer kind fixed at construction
 * and applied to a target object also fixed at construction. Each invoke casts both the target and
 * the incoming value to the types its kind expects, so a mismatched pair fails with a
 * ClassCastException only when it is called. Many kinds fill a dialog builder with texts, buttons
 * and items, and several write a preference flag. Others launch coroutines, build a request URL,
 * edit a stored record or drive intro animations and haptics. Most kinds return Unit, but the
 * preference-writing kinds return true and a few pass through a computed value.
 */
package app.launcher

import okhttp3.HttpUrl
import common.addDescription
import common.addMessage
import common.addNegativeItem
import common.addVideo
import common.setMessage
import common.setTitleAndOptions
import common.showPositiveDialog
import common.showPrimary
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Vibrator
import androidx.media3.common.MediaItem
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import dralalio.launcher.R
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.themes.ArtistInformation
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Callback whose behaviour is set by kind, with target as its fixed receiver; kinds 0 to 28 have
 * their own branch and any other value, negatives included, falls to the final branch, so target
 * must match the type that branch casts it to.
 */
public class CallbackDispatcher(
    @JvmField public val kind: Int,
    @JvmField public val target: Any?,
) : Function1<Any?, Any?> {

    /**
     * Shortcut for kind 1, which launches a task for the controller against an activity passed
     * through a weak reference.
     */
    public constructor(controller: ActivityController) : this(1, controller)

    // The kind selects which callback this instance performs on its target.
    override fun invoke(value: Any?): Any? {
        // Shared Unit result for branches that return nothing; kinds 0, 7, 8, 12, 13, 17, 20 and
        // 27 return something else instead.
        val done = Unit
        return when (kind) {
            // Identity check, not equality: passing the collection itself yields the marker
            // string, so printing a collection that contains itself cannot recurse; any other
            // value, including null, goes through Kotlin's nullable toString, so null becomes
            // "null".
            0 -> if (value === target as AbstractCollection<*>) "(this Collection)" else value.toString()

            1 -> {
                val controller = target as BaseController
                // The activity is held weakly, so it may already be collected; get() then returns
                // null and nothing is launched.
                val activity = (value as WeakReference<*>).get() as BaseActivity?
                if (activity != null && !activity.isFinishing) {
                    // Launching is skipped for a finishing activity as well, and the task runs in
                    // that activity's own lifecycle scope.
                    Lifecycles.scopeOf(activity).launch(
                        block = ActivityTask(controller as ActivityController, activity, null) as suspend CoroutineScope.() -> Unit,
                    )
                }
                done
            }

            2 -> {
                // Dialog content for this kind is built entirely by AddItemActivity.buildDialog.
                AddItemActivity.buildDialog(target as AddItemActivity, value as DialogBuilder)
                done
            }

            3 -> {
                val prompt = target as FavoritesPrompt
                val builder = value as DialogBuilder
                val context: Context = builder.context
                // The message combines a title string and an explanation string through
                // DialogTexts.titledMessage before it is set on the builder.
                builder.setMessage(DialogTexts.titledMessage(
                        context,
                        R.string.dialog_no_favorites_title,
                        builder,
                        R.string.add_to_favorites_explanation,
                    ), 6)
                builder.setTitleAndOptions(context.getText(R.string.dialog_no_favorites_positive), null, false, false, null, 62)
                // Only the negative-text button gets a callback, a PromptCallback for the prompt
                // with mode 0; the positive text set just above has no action attached.
                builder.showPrimary(context.getText(R.string.dialog_no_favorites_negative), PromptCallback(prompt, null, 0), 2)
                done
            }

            4 -> {
                val thickness = target as AnyconsConfig.Outline.Thickness
                val strokes = value as StrokeLayers
                // Kinds 4, 5 and 6 share the same layering for three distinct thickness enums:
                // THIN adds one stroke layer, while BOLD adds that same layer and then a second
                // one with different arguments, so BOLD always yields two layers.
                when (thickness) {
                    AnyconsConfig.Outline.Thickness.THIN -> strokes.addLayer(0.2f, 1, 0)
                    AnyconsConfig.Outline.Thickness.BOLD -> {
                        strokes.addLayer(0.2f, 1, 0)
                        strokes.addLayer(0.3f, 1, 150)
                    }
                }
                done
            }

            5 -> {
                val thickness = target as AnyconsConfig.OutlineChroma.Thickness
                val strokes = value as StrokeLayers
                when (thickness) {
                    AnyconsConfig.OutlineChroma.Thickness.THIN -> strokes.addLayer(0.2f, 1, 0)
                    AnyconsConfig.OutlineChroma.Thickness.BOLD -> {
                        strokes.addLayer(0.2f, 1, 0)
                        strokes.addLayer(0.3f, 1, 150)
                    }
                }
                done
            }

            6 -> {
                val thickness = target as AnyconsConfig.Material.Thickness
                val strokes = value as StrokeLayers
                when (thickness) {
                    AnyconsConfig.Material.Thickness.THIN -> strokes.addLayer(0.2f, 1, 0)
                    AnyconsConfig.Material.Thickness.BOLD -> {
                        strokes.addLayer(0.2f, 1, 0)
                        strokes.addLayer(0.3f, 1, 150)
                    }
                }
                done
            }

            7 -> {
                // Records that the voting-results tip was dismissed; true is returned instead of
                // Unit.
                val tip = target as VotingResultsTip
                CoreUtils.putBooleanPref(tip.preferences, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", true)
                true
            }

            8 -> {
                // Same pattern as kind 7, but for the voting tip's own preference key.
                val tip = target as VotingTip
                CoreUtils.putBooleanPref(tip.preferences, "dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", true)
                true
            }

            9 -> {
                val holder = target as ListSettingsHolder
                val selection = value as Set<*>
                // The holder's current settings must already be a ListSettings, or this cast
                // throws before anything is replaced.
                val settings = holder.settings as ListSettings
                // The snapshot copies the current list settings together with the new selection;
                // it is stored back in the holder, and this branch returns Unit.
                holder.settings = ListSettings(
                    selection,
                    settings.sortOrder,
                    settings.groupMode,
                    settings.layout,
                    settings.columns,
                    settings.iconSize,
                    settings.showLabels,
                    settings.showBadges,
                    settings.showHidden,
                    settings.filter,
                )
                done
            }

            10 -> {
                // Builds the artist credits dialog; the designer's name goes into the message
                // through HighlightedArg.
                val information = target as ArtistInformation
                val builder = value as DialogBuilder
                val context: Context = builder.context
                builder.setTitle(context.getText(R.string.artist_credits_title))
                builder.setContentView(R.layout.dialog_content_artist_signature, DialogHook(4, information))
                builder.setMessage(TextFormatting.format(
                        context,
                        R.string.artist_credits_designed_by_message,
                        HighlightedArg(3, information.name),
                    ), 6)
                // The see-more action is only added when the artist has a link, so a null link
                // gives a dialog with just the close button.
                if (information.link != null) {
                    builder.setTitleAndOptions(context.getText(R.string.artist_credits_see_more_button), null, false, false, ArtistLinkAction(information, null, 0), 30)
                }
                // Close carries no callback, so it only closes the dialog.
                builder.showPrimary(context.getText(R.string.button_close), null, 6)
                done
            }

            11 -> {
                val prompt = target as HideAppsPrompt
                val builder = value as DialogBuilder
                val context: Context = builder.context
                // Same titled-message layout as kind 3, built with the hide-apps strings.
                builder.setMessage(DialogTexts.titledMessage(
                        context,
                        R.string.hide_apps_optimize_app_list,
                        builder,
                        R.string.hide_apps_explanation_v2,
                    ), 6)
                builder.setTitleAndOptions(context.getText(R.string.hide_apps_title), null, false, false, null, 62)
                // Cancel reports to the prompt with mode 1, and the dismiss hook below also
                // reaches the prompt, so the prompt hears about both paths out of the dialog.
                builder.showPrimary(context.getText(R.string.button_cancel), PromptCallback(prompt, null, 1), 2)
                builder.setOnDismiss(DialogHook(5, prompt))
                done
            }

            12 -> {
                val tip = target as TipItem
                // The tip asks its own listener to dismiss it; true is returned.
                tip.listener.dismiss(tip)
                true
            }

            // Returns whatever the deferred call returns, not Unit.
            13 -> (target as java.util.concurrent.Callable<*>).call()

            14 -> {
                // The sheet's content comes entirely from SheetContent.fill and the source.
                SheetContent.fill(target as SheetSource, value as DialogBuilder)
                done
            }

            15 -> {
                val option = target as DeepSearchOption
                val builder = value as DialogBuilder
                // Compact layout is switched on before the message and toggle are added.
                builder.compact = true
                builder.setMessage(DialogTexts.titledMessage(
                        builder.context,
                        R.string.deep_search,
                        builder,
                        R.string.deep_search_description,
                    ), 6)
                // The toggle shows the option's current state.
                builder.addToggle(option.state, false)
                builder.setOnCancel(null)
                done
            }

            16 -> {
                val hint = target as EditIconHint
                val builder = value as DialogBuilder
                val context: Context = builder.context
                builder.setTitle(context.getText(R.string.app_options_edit_icon_or_name))
                // Unlike the other messages, this one is formatted in place with the app's label
                // inserted into the explanation string.
                builder.setMessage(context.getString(R.string.app_options_edit_icon_or_name_explanation_v2, hint.app.label), 6)
                builder.setTitleAndOptions(context.getText(R.string.button_show_me_how), null, false, false, null, 62)
                done
            }

            17 -> {
                val card = target as SurveyCard
                // Marks the survey card as acknowledged in its preferences and returns true.
                CoreUtils.putBooleanPref(card.preferences, "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED", true)
                true
            }

            18 -> {
                val writer = target as JournalWriter
                val utc: TimeZone = TimeZones.UTC
                // The incoming value is ignored; calling this only flags the writer as having
                // errors.
                writer.hasErrors = true
                done
            }

            19 -> {
                val editor = target as CacheEditor
                // Likewise ignores its value and only marks the editor as failed.
                editor.failed = true
                done
            }

            // Returns the transform's own result rather than Unit.
            20 -> (target as RecordTransform).transform(value as RecordScope)

            21 -> {
                val toggle = target as FlagToggle
                val scope = value as RecordScope
                val key: RecordKey = toggle.key
                // The key must be present in the store; a missing entry makes the cast to
                // RecordEntry throw.
                val record: Record = (scope.store.get(key) as RecordEntry).toRecord()
                val style: StyleState = toggle.styleSource.current()
                val enabled = toggle.enabled
                val flags = record.flags
                // Bit 0x1000 is set while the toggle is off and cleared while it is on.
                record.flags = if (!enabled) flags or 0x1000 else flags and 0x1000.inv()
                record.style = style.value
                // The edited record is written back through the scope along with the style value
                // taken from the toggle's style source.
                scope.put(record)
                done
            }

            22 -> {
                val request = target as PricingOverviewRequest
                val url = value as HttpUrl.Builder
                // The builder's path is reset before the two segments are added, giving a path
                // ending in external-purchases/pricing.
                UrlPaths.reset(url, true)
                url.addPathSegment("external-purchases")
                url.addPathSegment("pricing")
                val format = QueryFormat.DEFAULT
                val serializer: KSerializer<PricingOverviewRequest> = PricingOverviewRequest.serializer()
                val encoder = QueryMapEncoder(format)
                // The request is serialized into a flat map of query values rather than a body.
                encoder.encode(serializer, request)
                // The map keeps insertion order, so query parameters appear in the order the
                // encoder wrote them; each key and value must be a String or the cast throws.
                for ((key, entryValue) in encoder.values as LinkedHashMap<*, *>) {
                    url.addQueryParameter(key as String, entryValue as String)
                }
                done
            }

            23 -> {
                val file = target as File
                val sheet = value as DialogBuilder
                // Builds the backup-sharing sheet for the given file, opened fully expanded.
                sheet.expanded = true
                val context: Context = sheet.context
                sheet.setTitle(context.getText(R.string.share_backup), null)
                sheet.tag = "BACKUP"
                sheet.iconRes = R.drawable.ic_ip_act_share
                sheet.showIcon = true
                sheet.addNegativeItem(Any(), context.getText(R.string.backup_share_dialog_keep_it_private_title), context.getText(R.string.backup_share_dialog_keep_it_private_description), sheet.getDrawable(R.drawable.ic_ip_act_shield), null, false, 880)
                sheet.addDescription(context.getText(R.string.header_actions))
                // The URI comes from FileProvider with this authority; getUriForFile throws
                // IllegalArgumentException if the file lies outside the paths configured for that
                // provider.
                val uri: Uri = FileProvider.getUriForFile(context, "dralalio.launcher.fileprovider", file)
                val intent = Intent("android.intent.action.SEND")
                intent.type = "application/octet-stream"
                intent.putExtra("android.intent.extra.STREAM", uri)
                intent.addFlags(1)
                // The generic share item always appears and hands the send intent to the sheet
                // action.
                showPositiveDialog(sheet, Any(), context.getText(R.string.share_backup), context.getText(R.string.share_backup_description), sheet.getDrawable(R.drawable.ic_ip_act_share), SheetAction(6, intent, sheet), 448)
                // Copies of the share intent aimed at installed cloud storage apps.
                val cloudTargets = context.packageManager.queryIntentActivities(intent, 65536).mapNotNull { info: ResolveInfo ->
                    if (!setOf(
                            "com.google.android.apps.docs",
                            "com.microsoft.skydrive",
                            "me.proton.android.drive",
                            "mega.privacy.android.app",
                            "com.nextcloud.client",
                        ).contains(info.activityInfo.packageName)
                    ) {
                        null
                    } else {
                        Intent(intent).apply { setPackage(info.activityInfo.packageName) }
                    }
                }
                // Copied into an ArrayList before being passed on to the upload action.
                val uploadTargets = ArrayList(cloudTargets)
                // The upload item appears only when at least one matching app is installed; with
                // none, the sheet shows just the share item.
                if (!uploadTargets.isEmpty()) {
                    showPositiveDialog(sheet, Any(), context.getText(R.string.upload_backup), context.getText(R.string.upload_backup_description), sheet.getDrawable(R.drawable.ic_ip_cat_cloud_storage), SheetAction(7, uploadTargets, sheet), 448)
                }
                // Tapping an item does not close the sheet on its own.
                sheet.dismissOnClick = false
                sheet.setNegativeButton(context.getText(R.string.button_cancel), null)
                done
            }

            24 -> {
                val intro = target as IntroFragment
                // The value is a named cue from the intro sequence; any name not listed does
                // nothing and the branch still returns Unit.
                when (value as String) {
                    "terms_in" -> {
                        (Lifecycles.scopeOf(intro)).launch(block = IntroTask(1, null, intro) as suspend CoroutineScope.() -> Unit)
                    }

                    "caption_1_in" -> {
                        // The caption must exist here; a null caption makes the double-bang
                        // operator throw.
                        val view: View = intro.caption!!
                        // Starts half its height below its resting place; for a caption 80 px tall
                        // that is 40 px, and it slides up to 0 over 2000 ms while fading in over
                        // 1250 ms.
                        view.translationY = view.height * 0.5f
                        view.alpha = 0.0f
                        val animator: ViewPropertyAnimator = view.animate().alpha(1.0f)
                        animator.duration = 1250L
                        animator.interpolator = FadeCurves.IN
                        val animator3: ViewPropertyAnimator = view.animate().translationY(0.0f)
                        animator3.duration = 2000L
                        animator3.interpolator = MotionCurves.DECELERATE
                    }

                    "caption_2_in" -> {
                        val caption: TextView? = intro.caption
                        caption!!.setText(R.string.introduction_video_caption_new_home_screen)
                        val view: View = intro.caption!!
                        // The second caption is re-anchored below a different guideline, and the
                        // new layout params must be set back for the change to apply.
                        val params = view.layoutParams as ConstraintLayout.LayoutParams
                        params.topToBottom = R.id.guideline_video_bottom_big_phone_2
                        view.layoutParams = params
                        // No slide here: the caption starts at its resting offset and only fades
                        // in.
                        caption.translationY = 0.0f
                        caption.alpha = 0.0f
                        val animator: ViewPropertyAnimator = caption.animate().alpha(1.0f)
                        animator.duration = 1250L
                        animator.interpolator = MotionCurves.DECELERATE
                    }

                    "caption_1_out", "caption_2_out" -> {
                        // Both caption cues share this fade-out.
                        val animator: ViewPropertyAnimator = intro.caption!!.animate().alpha(0.0f)
                        animator.duration = 1000L
                        animator.interpolator = MotionCurves.ACCELERATE
                    }

                    "haptics_bump" -> {
                        // Bump and appear differ only in the HapticStep value passed to the same
                        // pattern call.
                        val haptics: Haptics = intro.haptics()
                        val step = HapticStep(26)
                        val effect: HapticEffect = (haptics as HapticsController).pattern(3, step)
                        effect.perform(intro.videoView)
                    }

                    "haptics_spin" -> {
                        // Spin reuses a prepared effect held by the intro rather than building a
                        // new one.
                        val view: View? = intro.videoView
                        (intro.spinEffect.value as HapticEffect).perform(view)
                    }

                    "haptics_tick" -> {
                        val haptics: Haptics = intro.haptics()
                        val view: View? = intro.videoView
                        (haptics as HapticsController).tick(view)
                    }

                    "haptics_appear" -> {
                        val haptics: Haptics = intro.haptics()
                        val step = HapticStep(25)
                        val effect: HapticEffect = (haptics as HapticsController).pattern(3, step)
                        effect.perform(intro.videoView)
                    }
                }
                done
            }

            25 -> {
                // Dialog content for this kind comes from HapticsController.describeVibrator for
                // the given vibrator.
                HapticsController.describeVibrator(target as Vibrator, value as DialogBuilder)
                done
            }

            26 -> {
                val notice = target as RecentsGestureNotice
                val builder = value as DialogBuilder
                val context: Context = builder.context
                // Titled-message layout again; the acknowledge button reports to the notice with
                // mode 6.
                builder.setMessage(DialogTexts.titledMessage(
                        context,
                        R.string.samsung_recent_gesture_title,
                        builder,
                        R.string.samsung_recent_gesture_description,
                    ), 6)
                builder.setTitleAndOptions(context.getText(R.string.button_i_understand), null, false, false, PromptCallback(notice, null, 6), 30)
                done
            }

            27 -> {
                val section = target as MostUsedSection
                // Hides the tutorial in memory and stores the same choice so it stays hidden;
                // returns true.
                section.showTutorial = false
                CoreUtils.putBooleanPref(section.preferences, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false)
                true
            }

            28 -> {
                val counter = target as ItemCounter
                (value as Toggleable).setActive(counter.count > 0)
                done
            }

            else -> {
                // Any kind not matched above lands here, so the target must be an AnyconsIntro.
                val intro = target as AnyconsIntro
                val sheet = value as DialogBuilder
                sheet.largeHeader = true
                sheet.expanded = true
                val context: Context = sheet.context
                sheet.setTitle(context.getText(R.string.anycons_explanation_dialog_title), null)
                // The preview video is tied to the intro's lifecycle owner.
                sheet.addVideo(MediaItem.fromUri("https://media.example/anycons_preview.mpd"), intro.lifecycleOwner)
                sheet.addMessage(context.getText(R.string.anycons_description_short), false, 14)
                sheet.addNegativeItem(Any(), context.getText(R.string.anycons_description_dialog_item_uniform_style_title), context.getText(R.string.anycons_description_dialog_item_uniform_style_description), sheet.getDrawable(R.drawable.ic_ip_act_brush), null, false, 880)
                sheet.addNegativeItem(Any(), context.getText(R.string.anycons_description_dialog_item_hassle_free_title), context.getText(R.string.anycons_description_dialog_item_hassle_free_description), sheet.getDrawable(R.drawable.ic_ip_act_flash), null, false, 880)
                sheet.addNegativeItem(Any(), context.getText(R.string.anycons_description_dialog_item_personal_touch_title), context.getText(R.string.anycons_description_dialog_item_personal_touch_description), sheet.getDrawable(R.drawable.ic_ip_act_clean_up), null, false, 880)
                // Learn more opens a help link action, and go back has no callback, so it only
                // closes the sheet.
                sheet.showPrimary(context.getText(R.string.button_learn_more), HelpLinkAction(3, 1, null), 2)
                sheet.setNegativeButton(context.getText(R.string.button_go_back), null)
                done
            }
        }
    }
}
