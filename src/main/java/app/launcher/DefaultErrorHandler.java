package app.launcher;

import android.content.Context;

/**
 * The app's error handler: shows the error in a dialog under the given title (or a generic one),
 * with the details a support mail needs.
 */
public final class DefaultErrorHandler extends ErrorReporter {

    public DefaultErrorHandler(Context context, Object analytics) {
        super(context, analytics);
    }

    @Override
    public void report(String title, Throwable error) {
        DialogBuilder dialog = new DialogBuilder(this.context);
        new DialogLambda(title, this, error, 6).invoke(dialog);
        dialog.show();
    }
}
