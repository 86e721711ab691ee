package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.launcher.ActivityType;
import app.launcher.BaseActivity;

/**
 * The home screen, the launcher's MAIN/HOME activity. Its views hang off one root container that
 * overlays (confetti, screenshot listener, games) are added to and removed from.
 */
public class HomeActivity extends BaseActivity {
    public ViewGroup rootLayout;
    public View rootView;
    public ViewGroup contentRoot;
    public ViewGroup contentView;

    @Override
    public ActivityType getActivityType() {
        return ActivityType.HOME;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        this.rootLayout = root;
        this.rootView = root;
        this.contentRoot = root;
        this.contentView = root;
    }
}
