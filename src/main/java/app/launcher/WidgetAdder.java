package app.launcher;

/**
 * What adds widgets to the home screen, as the home-widget settings (SurveyStepTwentyOne,
 * ComponentFactory case 26) are handed it: the widget creator.
 */
public interface WidgetAdder {
}
