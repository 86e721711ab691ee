package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;

/**
 * The advanced settings' backup-and-restore row (index 3 of the page): shows the backup dialog
 * (create or restore a backup) on the screen's dialog host.
 */
public final class IndexedCallback implements ClickCallback {
    public final int index;
    public final SettingsScreen screen;

    public IndexedCallback(int index, SettingsScreen screen) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final boolean onLongClick(ButtonState state) {
        BackupController backup = (BackupController) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(BackupController.class), null, null);
        ((SurveyStepTwentyFive) this.screen.generalPrefs).breakerHost.runOnCodeExecution(new BackupDialogAction(backup, 0));
        return false;
    }
}
