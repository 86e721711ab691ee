package app.launcher;

/**
 * The text given for a SingleQuestion, stamped when the answer is made.
 */
public final class SingleAnswer extends AnswerEntry {
    public final SingleQuestion question;
    public final String text;

    public SingleAnswer(SingleQuestion question, String text) {
        super(System.currentTimeMillis());
        this.question = question;
        this.text = text;
    }

    @Override
    public final SurveyQuestion getQuestion() {
        return question;
    }
}
