package app.launcher;

import java.util.ArrayList;

/**
 * The superclass receives the current wall-clock time, so the event is stamped at construction,
 * not when it is handled.
 */
public final class TimedStateEvent extends AnswerEntry {
    public final ArrayList items;
    public final QuestionGroup state;

    public TimedStateEvent(
        final QuestionGroup state,
        final ArrayList items
    ) {
        super(System.currentTimeMillis());
        this.state = state;
        this.items = items;
    }

    @Override
    public final SurveyQuestion getState() {
        return state;
    }
}
