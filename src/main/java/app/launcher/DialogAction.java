package app.launcher;

import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A row action of a settings dialog (run with the dialog and the tapped view), by kind. 19: the
 * notification summary's "choose apps" row; the app chooser it opens stands nowhere in these
 * sources, so it throws naming its kind. 3: a button that opens a system screen, picked by
 * {@link #screen}: 3 the location settings (the "turn on location" dialog's "change settings").
 */
public final class DialogAction implements Function2<Object, Object, Object> {
    public final int kind;
    public final SurveyStepTwentyOne host;
    public final DialogBuilder dialog;
    public final int screen;

    public DialogAction(int kind, SurveyStepTwentyOne host, DialogBuilder dialog) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
        this.screen = 0;
    }

    public DialogAction(int kind, int screen, Object unused) {
        this.kind = kind;
        this.host = null;
        this.dialog = null;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        if (this.kind == 3) {
            if (this.screen != 3) {
                throw new UnsupportedOperationException("DialogAction 3, screen " + this.screen + ", is not in these sources");
            }
            ((DialogBuilder) dialog).context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return Unit.INSTANCE;
        }
        throw new UnsupportedOperationException("Settings dialog action DialogAction " + this.kind + " (choose the summarized apps) is not in these sources");
    }
}
