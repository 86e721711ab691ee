package app.launcher;

import android.app.Activity;
import android.os.Bundle;

/**
 * A second home activity, enabled only for a moment (ScreenHost.openHomeSettings) so the system
 * shows its home chooser. Picked by mistake, it closes at once.
 */
public final class FakeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
