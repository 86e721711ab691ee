package app.launcher;

/**
 * The content loader the home-widget settings (SurveyStepTwentyOne, ComponentFactory case 26) are
 * handed and keep without calling into it.
 */
public interface ContentLoader {
}
