package dralalio.launcher.usage.survey;

/**
 * The questions of the wellbeing surveys. A submitted answer is filed under its question's name.
 */
public enum SurveyQuestionType {
    PHONE_SATISFACTION,
    USAGE_BREAKER_AWARENESS,
    USAGE_BREAKER_REDUCE_UNWANTED,
    USAGE_BREAKER_PHONE_USAGE_AFTER,
    USAGE_BREAKER_CONTINUE,
    USAGE_BREAKER_IMPROVEMENTS,
    USAGE_BREAKER_OTHER_FEEDBACK
}
