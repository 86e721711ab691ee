package dralalio.launcher.ui;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import app.launcher.AccessDeniedCompanion;
import app.launcher.ActionClickListener;
import dralalio.launcher.R;

/**
 * The screen left open while the launcher may not be used (the accepted terms are older than the
 * version required for access): every other screen but home closes. It offers to save a copy of
 * the user's data and shows where the copy was written.
 */
public final class AccessDeniedActivity extends AppCompatActivity {
    public static final AccessDeniedCompanion Companion = new AccessDeniedCompanion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_denied);
        TextView fileLocation = findViewById(R.id.access_denied_file_location);
        findViewById(R.id.access_denied_save_data).setOnClickListener(new ActionClickListener(0, this, fileLocation));
    }
}
