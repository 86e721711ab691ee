package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import app.launcher.AccessDeniedCompanion;
import app.launcher.ActionClickListener;
import app.launcher.ActivityType;
import app.launcher.BaseActivity;
import dralalio.launcher.R;

/**
 * The screen left open while the launcher may not be used (the accepted terms are older than the
 * version required for access); BaseActivity closes every other screen but home. It offers to
 * save a copy of the user's data and shows where the copy was written.
 */
public final class AccessDeniedActivity extends BaseActivity {
    public static final AccessDeniedCompanion Companion = new AccessDeniedCompanion();

    @Override
    public final ActivityType getActivityType() {
        return ActivityType.NONE;
    }

    public final ViewGroup getRootView() {
        return (ViewGroup) findViewById(R.id.access_denied_root);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_denied);
        TextView fileLocation = findViewById(R.id.access_denied_file_location);
        findViewById(R.id.access_denied_save_data).setOnClickListener(new ActionClickListener(0, this, fileLocation));
    }
}
