/*
 * Declares a getter and setter pair for an Android Context.
 */
package app.launcher;

import android.content.Context;

public interface ContextProvider {
    Context getContext();

    void setContext(Context context);
}
