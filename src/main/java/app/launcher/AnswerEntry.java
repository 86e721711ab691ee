package app.launcher;

/**
 * One answer given in a survey run: when it was given and the question it answers.
 */
public abstract class AnswerEntry {
    public final long timestamp;

    public AnswerEntry(long timestamp) {
        this.timestamp = timestamp;
    }

    public abstract SurveyQuestion getState();
}
