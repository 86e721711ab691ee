package app.launcher;

import android.content.Intent;

import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;

/**
 * The root settings' yearly usage stats row (kind 3): shows the year's usage estimates, the home
 * screen's YEARLY_USAGE_STATS screen, and brings the home screen to the front with it (as the
 * community page's credits row does).
 */
public final class TrackedId implements ClickCallback {
    public final int kind;
    public final SettingsScreen screen;

    public TrackedId(int kind, SettingsScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final boolean onLongClick(ButtonState state) {
        ScreenNavigator navigator = (ScreenNavigator) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null);
        navigator.setScreen((UsageEstimatesViewModel) KoinJavaComponent.get(UsageEstimatesViewModel.class));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(this.screen.context.getPackageName());
        // The launcher brings its home back itself (as BaseActivity.launchHome marks it): no set-as-default prompt.
        intent.putExtra("dralalio.launcher.launchedItself", true);
        AndroidCompat.startActivityOrShowError(intent, this.screen.context, state.view);
        return true;
    }
}
