package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A dialog button's action, built as a suspend lambda is (the completion is unused); kind picks
 * what the button does. Kind 6: the restore dialog's "open downloads" (BackupController), where the
 * backup file is picked; the dialog stays open when no app can show the downloads.
 */
public final class ButtonListener implements Function1 {
    public final Object owner;
    public final int kind;

    public ButtonListener(Object owner, Continuation completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog) {
        return ((BackupController) this.owner).openDownloads();
    }
}
