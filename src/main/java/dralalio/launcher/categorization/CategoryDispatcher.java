package dralalio.launcher.categorization;

import app.launcher.BreakerHost;

/**
 * Where the category screens are shown: after a categorization the screen in front is refreshed
 * through its host.
 */
public final class CategoryDispatcher {
    public final BreakerHost state;

    public CategoryDispatcher(BreakerHost state) {
        this.state = state;
    }
}
