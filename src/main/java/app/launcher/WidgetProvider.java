package app.launcher;

import org.koin.java.KoinJavaComponent;

/**
 * Gives the clock widget the home-widget settings (the view model the app's Koin definitions
 * build, ComponentFactory case 26) for the screens of a navigator, to open them from the widget.
 */
public interface WidgetProvider {
    default SurveyStepTwentyOne create(ScreenNavigator navigator) {
        return (SurveyStepTwentyOne) KoinJavaComponent.get(SurveyStepTwentyOne.class);
    }
}
