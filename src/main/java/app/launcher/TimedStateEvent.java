/*
 * Records a list of choice answers for a QuestionGroup, stamped with the current wall-clock time
 * at creation; getQuestion returns that group.
 */
package app.launcher;

import java.util.List;

public final class TimedStateEvent extends AnswerEntry {
    public final List<ChoiceAnswer> content;
    public final QuestionGroup state;

    public TimedStateEvent(
        final QuestionGroup state,
        final List<ChoiceAnswer> content
    ) {
        super(System.currentTimeMillis());
        this.state = state;
        this.content = content;
    }

    @Override
    public final SurveyQuestion getQuestion() {
        return state;
    }
}
