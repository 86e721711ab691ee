package app.launcher;

import android.content.SharedPreferences;

/**
 * The search screen's listener while its scope lives: a changed setting or a changed pro status
 * runs the current query again, so the results follow them. It also keeps where the results start
 * (state) and the inset last worked out from it.
 */
public final class PreferencesListener implements SharedPreferences.OnSharedPreferenceChangeListener, BreakerLifecycle {
    public final SearchPresenter presenter;
    public final SearchToolbarController controller;
    public final SearchState state;
    public InsetSpec insetSpec;

    public PreferencesListener(SearchPresenter presenter, SearchToolbarController controller, ScaleSpec scaleSpec,
            IntegrationStateProvider stateProvider, SharedPreferences preferences) {
        this.presenter = presenter;
        this.controller = controller;
        // The rows start below the toolbar: its top margin plus its height.
        this.state = new SearchState(controller.context, ((ScaleSpecImpl) scaleSpec).scrollOffset);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        this.controller.scheduleUpdate();
    }

    @Override
    public final void onChanged(PrefsChangeEvent event) {
        this.controller.scheduleUpdate();
    }
}
