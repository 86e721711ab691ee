package app.launcher;

public abstract class Defaults3 {
    /**
     * Shared default value, built once when the class loads.
     */
    public static final SurveyController defaultValue = ExpansionAnimatorFactory.create(new CaseIdHolder(5));
}
