package app.launcher;

import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.List;

/**
 * A survey question answered by picking among listed options (NotificationContent items), with an
 * optional prompt line under its title such as "Select all that apply".
 */
public final class QuestionGroup extends SurveyQuestion {
    public final CharSequence prompt;
    public final List options;

    /**
     * Bit 1 of defaults leaves the key at its default, the empty key.
     */
    public QuestionGroup(SurveyQuestionType type, String key, CharSequence title, CharSequence description,
            CharSequence prompt, List options, int defaults) {
        super(type, (defaults & 2) != 0 || key == null ? "" : key, title, description, null, null);
        this.prompt = prompt;
        this.options = options;
    }
}
