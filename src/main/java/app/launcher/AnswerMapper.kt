package app.launcher

/**
 * Maps answers and screen states to what is stored: the version numbers written beside each
 * stored usage event and survey answer.
 */
interface AnswerMapper {
    /** The version written with each stored usage-breaker event. */
    val depth: Int

    /** The version of the survey the stored answers belong to. */
    val surveyVersion: Int
}
