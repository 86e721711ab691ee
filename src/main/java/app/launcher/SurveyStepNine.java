package app.launcher;

import android.view.View;

/**
 * The touch listener the home tiles and their lists hand their rows' touches to, so a touch on a
 * tile also drives the gestures of the page behind it.
 */
public interface SurveyStepNine extends View.OnTouchListener {
}
