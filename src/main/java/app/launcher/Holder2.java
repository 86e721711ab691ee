package app.launcher;

public abstract class Holder2 {
    /**
     * Created when the class loads. getInstance always returns this same object.
     */
    public static final SurveyController instance = new SurveyController();

    public static final SurveyController getInstance() {
        return instance;
    }
}
