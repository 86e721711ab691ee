package app.launcher

import common.setMessage
import common.showPrimary
import dralalio.launcher.R

/**
 * The media section's sheet, shown instead of the permission rationale when Pro is missing or
 * the section has no items (HearingAidMediaSection.shouldPromptPermission): [isPro], the section
 * and whether the user asked for it. Without Pro it is the Pro-gated feature's sheet as the other
 * Pro features show it (SettingsPageBuilder 0): the way to Pro and "Keep disabled"; with Pro it is
 * the section's permission rationale (SettingsDialogAction 4).
 */
class MediaSectionDialogTask(
    val isPro: Boolean,
    val section: HearingAidMediaSection,
    val explicit: Boolean,
) : (DialogBuilder) -> Any? {
    override fun invoke(dialog: DialogBuilder): Any? {
        if (isPro) return SettingsDialogAction(explicit, section, 4).invoke(dialog)
        val context = dialog.context
        dialog.setTitle(context.getText(R.string.pref_media_player_title_v2))
        dialog.setMessage(context.getText(R.string.pro_bundle_music_apps_tip_message_v2), 6)
        dialog.setOption(section.proOffers, false)
        dialog.showPrimary(context.getText(R.string.button_keep_disabled), null, 6)
        return Unit
    }
}
