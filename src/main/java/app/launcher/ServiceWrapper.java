package app.launcher;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The deep search engines' holder, built only by the app's Koin definitions (ServiceFactory3 case
 * 9): keeps the factory they resolve for it and builds the engines from it once, when first asked
 * (SwitchProvider case 14: YouTube, Google Translate, Wolfram Alpha, the help center and the
 * feedback board, by keyword).
 */
public final class ServiceWrapper {
    public final ServiceFactory4 serviceFactory4;
    private final Lazy engines = LazyKt.lazy(new SwitchProvider(14, this));

    public ServiceWrapper(ServiceFactory4 serviceFactory4) {
        this.serviceFactory4 = serviceFactory4;
    }

    /** The deep search engines, sorted by keyword. */
    public final List<LauncherService> getEngines() {
        return (List<LauncherService>) this.engines.getValue();
    }
}
