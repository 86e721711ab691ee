/*
 * Handles an event by saving its retain flag as the "proxy_retention" boolean in the preferences
 * returned by FontWeights.getPreferences. Nothing from the event itself is read.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyRetentionWriter implements EventConsumer {

    public final Context context;

    public final boolean retain;

    public ProxyRetentionWriter(Context context, boolean retain) {
        this.context = context;
        this.retain = retain;
    }

    @Override
    public final void accept(Object obj) {
        // Void has no instances, so only a null payload passes this cast; any other object throws
        // ClassCastException.
        Void ignored = (Void) obj;
        SharedPreferences.Editor edit = FontWeights.getPreferences(this.context).edit();
        edit.putBoolean("proxy_retention", this.retain);
        // apply updates the in-memory preferences immediately and writes to disk in the
        // background, without reporting failure.
        edit.apply();
    }
}
