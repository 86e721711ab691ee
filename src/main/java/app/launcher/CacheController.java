package app.launcher;

/**
 * The cache controller the home-widget settings (SurveyStepTwentyOne, ComponentFactory case 26)
 * are handed and keep without calling into it.
 */
public interface CacheController {
}
