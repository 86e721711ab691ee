package dralalio.launcher.niagarald;

import app.launcher.CallbackList;
import app.launcher.Defaults;
import app.launcher.RefreshSource;

/**
 * The account manager as the app's module resolves it (Defaults; ProviderFactory3 case 26 casts
 * it): holds the listeners told of account changes, where the push-token manager registers.
 */
public final class NiagaraldManagerImpl implements Defaults, RefreshSource {
    public final CallbackList listeners = new CallbackList();
}
