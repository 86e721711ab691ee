package app.launcher;

import dralalio.launcher.usage.survey.SurveyQuestionType;

/**
 * A survey question answered in the user's own words rather than by picking options.
 */
public final class SingleQuestion extends SurveyQuestion {

    public SingleQuestion(SurveyQuestionType type, String key, CharSequence title, CharSequence description,
            CharSequence positiveLabel, CharSequence negativeLabel) {
        super(type, key, title, description, positiveLabel, negativeLabel);
    }
}
