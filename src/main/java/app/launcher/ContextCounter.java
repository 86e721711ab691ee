/*
 * Declares one operation that derives an integer count from an Android Context.
 */
package app.launcher;

import android.content.Context;

public interface ContextCounter {
    int countForContext(final Context context);
}
