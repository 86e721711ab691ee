package app.launcher;

import androidx.lifecycle.ViewModel;

/**
 * The view model behind the search screen's survey step; the home presenter, the search toolbar
 * and the features settings hold it as their router.
 */
public class SurveyStepTwentyTwo extends ViewModel {
    /** The search toolbar's button (WorkTask 9): what it clears is not in these sources. */
    public void clear() {
        throw new UnsupportedOperationException("What the search toolbar's button clears is not in these sources");
    }
}
