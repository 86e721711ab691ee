package dralalio.launcher.usage.survey;

/**
 * The options a survey question offers. A submitted choice is sent under its name; OTHER carries
 * the user's own text and DECLINE_TO_ANSWER stands for no answer.
 */
public enum SurveyResponseType {
    VERY_DISSATISFIED,
    DISSATISFIED,
    SLIGHTLY_DISSATISFIED,
    SLIGHTLY_SATISFIED,
    SATISFIED,
    VERY_SATISFIED,
    NOT_AT_ALL,
    SLIGHTLY,
    SOMEWHAT,
    MODERATELY,
    VERY,
    EXTREMELY,
    MORE_MINDFUL,
    NO_CHANGE,
    MORE_FRUSTRATING,
    YES,
    MAYBE,
    NO,
    NEED_CLARITY,
    WANT_FEEDBACK,
    MORE_INTRUSIVE,
    LESS_INTRUSIVE,
    MORE_CONTROL,
    OTHER,
    DECLINE_TO_ANSWER
}
