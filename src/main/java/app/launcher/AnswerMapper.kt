package app.launcher

/**
 * The launcher's clock as the stored records read it (AppConfigProvider, SetupFunction 7): the
 * device's time-zone offset from UTC in milliseconds, written into each record's time_zone_offset.
 */
interface AnswerMapper : TimeProvider {
    /** The offset stored with each usage-breaker and screen-on Activity row. */
    val depth: Int

    /** The offset stored with each survey answer (SurveyResponse.time_zone_offset). */
    val surveyVersion: Int
}
