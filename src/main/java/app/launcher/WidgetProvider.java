package app.launcher;

import android.content.Context;

import org.koin.java.KoinJavaComponent;

/**
 * Gives the clock widget the home-widget settings (the view model the app's Koin definitions
 * build, ComponentFactory case 26) for the screens of a navigator, to open them from the widget.
 * The theming wallpaper module builds it from the app context (ServiceFactory case 14).
 */
public class WidgetProvider {
    public final Context context;

    public WidgetProvider(Context context) {
        this.context = context;
    }

    public SurveyStepTwentyOne create(ScreenNavigator navigator) {
        return (SurveyStepTwentyOne) KoinJavaComponent.get(SurveyStepTwentyOne.class);
    }
}
