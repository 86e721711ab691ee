package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Environment;
import android.widget.TextView;

import dralalio.launcher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 16 on the access-denied screen: "Save a copy of my data" writes a backup; where the backup
 * can't be made (the backup key is not in these sources) the screen stays open and shows the
 * failure in an error dialog, and no half-written backup file is left in the downloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class AccessDeniedSaveDataTest {

    @Test
    public void failedBackupShowsAnErrorAndLeavesNoFile() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AccessDeniedActivity activity = Robolectric.buildActivity(AccessDeniedActivity.class).setup().get();
        activity.findViewById(R.id.access_denied_save_data).performClick();

        Dialog dialog = null;
        for (int tries = 0; tries < 50 && dialog == null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull(dialog);
        List<String> texts = new ArrayList<>();
        HomeActivityTest.collectTexts(dialog.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains(application.getString(R.string.error_unknown)));
        assertTrue(!activity.isFinishing());
        assertEquals("", ((TextView) activity.findViewById(R.id.access_denied_file_location)).getText().toString());
        File downloads = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String[] left = downloads == null ? new String[0] : downloads.list();
        assertEquals(0, left == null ? 0 : left.length);
    }
}
