package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A row action of a settings dialog (run with the dialog and the tapped view), by kind. 19: the
 * notification summary's "choose apps" row; the app chooser it opens stands nowhere in these
 * sources, so it throws naming its kind.
 */
public final class DialogAction implements Function2<Object, Object, Object> {
    public final int kind;
    public final SurveyStepTwentyOne host;
    public final DialogBuilder dialog;

    public DialogAction(int kind, SurveyStepTwentyOne host, DialogBuilder dialog) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        throw new UnsupportedOperationException("Settings dialog action DialogAction " + this.kind + " (choose the summarized apps) is not in these sources");
    }
}
