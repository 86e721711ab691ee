package app.launcher

/**
 * The media section's sheet, shown instead of the permission rationale when Pro is missing or
 * the section has no items (HearingAidMediaSection.shouldPromptPermission): [isPro], the section
 * and whether the user asked for it. Its contents are not in these sources.
 */
class MediaSectionDialogTask(
    val isPro: Boolean,
    val section: HearingAidMediaSection,
    val explicit: Boolean,
) : (DialogBuilder) -> Any? {
    override fun invoke(dialog: DialogBuilder): Any? =
        throw UnsupportedOperationException("The media section's Pro sheet is not in these sources")
}
