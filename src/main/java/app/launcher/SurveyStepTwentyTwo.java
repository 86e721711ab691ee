package app.launcher;

import androidx.lifecycle.ViewModel;

/**
 * The view model behind the search screen's survey step; the home presenter, the search toolbar
 * and the features settings hold it as their router.
 */
public class SurveyStepTwentyTwo extends ViewModel {
}
