/*
 * Holds the common immutable data of a survey question: type, key, title, description and positive
 * and negative labels. Only QuestionGroup and SingleQuestion may extend it.
 */
package app.launcher;

import dralalio.launcher.usage.survey.SurveyQuestionType;

public abstract sealed class SurveyQuestion permits QuestionGroup, SingleQuestion {


    public final SurveyQuestionType type;

    public final String key;

    public final CharSequence title;

    public final CharSequence description;

    public final CharSequence positiveLabel;
    public final CharSequence negativeLabel;

    /**
     * No argument is checked, so any field may hold null.
     */
    public SurveyQuestion(SurveyQuestionType type, String key, CharSequence title, CharSequence description, CharSequence positiveLabel, CharSequence negativeLabel) {
        this.type = type;
        this.key = key;
        this.title = title;
        this.description = description;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
    }
}
