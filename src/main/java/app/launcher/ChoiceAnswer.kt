package app.launcher

/**
 * One chosen option of a survey question with the detail sent for it.
 */
class ChoiceAnswer(
    @JvmField val content: NotificationContent,
    @JvmField val detail: ResponseDetail,
)
