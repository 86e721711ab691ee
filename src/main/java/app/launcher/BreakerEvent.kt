package app.launcher

/**
 * The player card's long-press sheet: the media section's sheet (MediaSectionDialogTask) for the
 * section in [info], as the section shows it with Pro or without; [explicit] when the user
 * asked for it from the section's settings.
 */
class BreakerEvent(
    private val explicit: Boolean,
    private val info: ItemInfo,
) : (DialogBuilder) -> Any? {
    override fun invoke(dialog: DialogBuilder): Any? =
        MediaSectionDialogTask(info.section.isPro, info.section, explicit).invoke(dialog)
}
