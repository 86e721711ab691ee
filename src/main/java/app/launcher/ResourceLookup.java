package app.launcher;

import android.content.Context;

/**
 * The resource lookup the drawer presenter's definition resolves (ComponentFactory2 case 12), and
 * the lookup of a resource by name in the app's own package (the crash reporter's platform check).
 */
public interface ResourceLookup {

    /** The id of the resource named name of the type given in the app's package, or 0 when there is none. */
    static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
