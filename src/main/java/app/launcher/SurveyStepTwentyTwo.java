package app.launcher;

import androidx.lifecycle.ViewModel;

/**
 * The view model behind the search screen's survey step; the home presenter, the search toolbar
 * and the features settings hold it as their router.
 */
public class SurveyStepTwentyTwo extends ViewModel {
    /** The search toolbar screen built last (it sets itself here), whose query the button clears. */
    public SearchToolbarController search;

    /** The search toolbar's button (WorkTask 9): the query is emptied, the keyboard up for a new one. */
    public void clear() {
        this.search.setQuery("", true);
    }
}
