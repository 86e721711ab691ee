package app.launcher;

import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

import org.koin.java.KoinJavaComponent;

/**
 * A row of the community page: 0 shows the credits, a screen of the home screen (the home screen
 * comes to the front with it), 1 opens the community on Reddit.
 */
public final class CreditsClickListener implements ClickCallback {
    public final CommunityPrefScreen screen;
    public final int kind;

    public CreditsClickListener(CommunityPrefScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(ButtonState state) {
        Intent intent;
        switch (this.kind) {
            case 0:
                Analytics.logEvent("pref_credits");
                this.screen.preferenceHelper.setScreen((CreditsScreen) KoinJavaComponent.get(CreditsScreen.class));
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(this.screen.context.getPackageName());
                // The launcher brings its home back itself (as BaseActivity.launchHome marks it): no set-as-default prompt.
                intent.putExtra("dralalio.launcher.launchedItself", true);
                break;
            default:
                Analytics.logEvent("pref_reddit");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.screen.context.getString(R.string.reddit_link)));
                break;
        }
        AndroidCompat.startActivityOrShowError(intent, this.screen.context, state.view);
        return true;
    }
}
