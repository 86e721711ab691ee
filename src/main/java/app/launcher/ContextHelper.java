package app.launcher;

import android.content.Context;
import androidx.core.content.ContextCompat;

/**
 * Access to a context's system services: an instance keeps the application context, and
 * getSystemService looks a service up by its class.
 */
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }

    public static Object getSystemService(Context context, Class serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
