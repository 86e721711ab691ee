package app.launcher;

public abstract class SurveyControllerHolder {

    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final SurveyController DEFAULT_DISPATCHER = ExpansionAnimatorFactory.create(new SurveyActionHandler(0));

}
