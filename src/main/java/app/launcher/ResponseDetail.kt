package app.launcher

import dralalio.launcher.usage.survey.SurveyResponseType
import kotlinx.serialization.Serializable

/**
 * What is sent for one chosen survey option: its response and the text the user typed (only for
 * OTHER, else null). Stored as JSON with a group's answer, so a skipped survey can be reopened.
 */
@Serializable
class ResponseDetail(
    @JvmField val responseType: SurveyResponseType,
    @JvmField val text: String?,
)
