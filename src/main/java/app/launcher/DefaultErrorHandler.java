package app.launcher;

import android.app.Activity;
import android.content.Context;
import kotlin.Unit;
import org.koin.java.KoinJavaComponent;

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
        // Shown over the shown activity: a dialog needs an activity's window, which the application
        // context (this.context) has not; nothing shows while no activity is shown.
        ((SharedViewModelImpl) KoinJavaComponent.get(ActivityHost.class)).post(ref -> {
            Activity activity = ref.get();
            if (activity != null) {
                DialogBuilder dialog = new DialogBuilder(activity);
                new DialogLambda(title, this, error, 6).invoke(dialog);
                dialog.show();
            }
            return Unit.INSTANCE;
        });
    }
}
