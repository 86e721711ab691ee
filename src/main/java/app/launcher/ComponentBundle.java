/*
 * Groups an AppSettings and an IconLoader3; the Context argument is accepted but not kept.
 */
package app.launcher;

import android.content.Context;

public final class ComponentBundle {
    public final AppSettings settings;
    public final IconLoader3 manager;

    public ComponentBundle(final Context context, final AppSettings settings, final IconLoader3 manager) {
        this.settings = settings;
        this.manager = manager;
    }
}
