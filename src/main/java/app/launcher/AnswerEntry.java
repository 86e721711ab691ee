package app.launcher;

/**
 * One answer given in a survey run: when it was given and the question it answers.
 */
public abstract sealed class AnswerEntry permits TimedStateEvent, SingleAnswer {
    public final long timestamp;

    public AnswerEntry(long timestamp) {
        this.timestamp = timestamp;
    }

    public abstract SurveyQuestion getQuestion();
}
