package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 16, backup and restore from the settings: the Advanced page's "Backup and restore" row shows the
 * backup dialog (create or restore); "Create backup" ends in the error dialog (no backup key); its
 * "Restore backup" shows the restore dialog, whose "Open downloads" opens the downloads, where the user
 * picks the backup file to restore.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class BackupSettingsTest {

    @Test
    public void backupRowLeadsToTheRestoreFilePicker() {
        Application application = RuntimeEnvironment.getApplication();
        View backup = openBackupDialog(application).getWindow().getDecorView();
        assertNotNull(SettingsActivityTest.findText(backup, application.getText(R.string.create_backup)));
        click(SettingsActivityTest.findText(backup, application.getText(R.string.restore_backup)));
        ShadowLooper.idleMainLooper();

        View restore = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(SettingsActivityTest.findText(restore, application.getText(R.string.button_open_downloads)));
        ShadowLooper.idleMainLooper();
        Intent downloads = shadowOf(application).getNextStartedActivity();
        assertNotNull(downloads);
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, downloads.getAction());
    }

    /** "Create backup" writes the backup as the access-denied screen's copy does: it ends in the error dialog, not a crash. */
    @Test
    public void createBackupShowsWhyNoBackupWasMade() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        createBackup(application);
        assertNotNull(SettingsActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                application.getText(R.string.error_unknown)));
    }

    /** "Create backup" tapped again while the first backup runs (the dialog stays open): both end in the error dialog, no crash. */
    @Test
    public void createBackupTappedTwiceShowsWhyNoBackupWasMade() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            Dialog backup = openBackupDialog(application);
            View create = SettingsActivityTest.findText(backup.getWindow().getDecorView(), application.getText(R.string.create_backup));
            click(create);
            click(create);
            int shown = ShadowDialog.getShownDialogs().size();
            for (int tries = 0; tries < 50 && ShadowDialog.getShownDialogs().size() < shown + 2 && crashes.isEmpty(); tries++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), crashes);
        assertNotNull(SettingsActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                application.getText(R.string.error_unknown)));
    }

    /**
     * The folder a backup zips and encrypts (cache/backup, put together before the key is needed) holds the database and
     * settings, and records in its
     * backup_info.json the app version that made it, which the restore's "newer version" check reads. The plain archive
     * (cache/backup.zip) is not left in the cache.
     */
    @Test
    public void aBackupRecordsTheVersionThatMadeIt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        createBackup(application);

        File backupDir = new File(application.getCacheDir(), "backup");
        String info = new String(Files.readAllBytes(new File(backupDir, "backup_info.json").toPath()), StandardCharsets.UTF_8);
        List<String> names = List.of(backupDir.list());
        assertFalse(new File(application.getCacheDir(), "backup.zip").exists());
        assertNotNull(info);
        assertEquals(info, 1517, new JSONObject(info).optInt("appVersion", -1));
        assertTrue("the database and settings are backed up: " + names, names.containsAll(List.of("launcher.db", "preferences.xml")));
    }

    /** Taps "Create backup" in the backup dialog and waits for the dialog that follows it. */
    private static void createBackup(Application application) throws Exception {
        Dialog backup = openBackupDialog(application);
        click(SettingsActivityTest.findText(backup.getWindow().getDecorView(), application.getText(R.string.create_backup)));
        for (int tries = 0; tries < 50 && ShadowDialog.getLatestDialog() == backup; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The backup dialog, opened from the Advanced page's "Backup and restore" row of the settings. */
    private static Dialog openBackupDialog(Application application) {
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        row(activity, application.getString(R.string.pref_advanced)).performClick();
        ShadowLooper.idleMainLooper();
        row(activity, application.getString(R.string.pref_backup_and_restore)).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the nearest clickable view holding the given one. */
    private static void click(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The row of the settings list shown now whose title starts with the given text. */
    private static View row(SettingsActivity activity, String title) {
        RecyclerView list = activity.settingsScreen.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(android.R.id.title);
            if (titleView != null && titleView.getText().toString().startsWith(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
