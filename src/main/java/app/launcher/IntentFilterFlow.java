/*
 * Holds a context, a WallpaperApi source and a handler map, handing the followers list to
 * BaseHandlerFlow. createCallWrapper builds a WidgetPreviewLoaderXOrphans around this flow and
 * wraps it in a WrappedCall.
 */
package app.launcher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

public final class IntentFilterFlow extends BaseHandlerFlow {
    public final Context context;
    public final WallpaperApi source;
    public final Map handlers;
    public static final IntentFilterFlowCompanion Companion = new IntentFilterFlowCompanion();

    public IntentFilterFlow(Context context, WallpaperApi source, Map handlers, ArrayList followers) {
        super(followers);
        this.context = context;
        this.source = source;
        this.handlers = handlers;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow createCallWrapper() {
        // Each call builds a new loader and wrapper rather than reusing one.
        WidgetPreviewLoaderXOrphans loader = new WidgetPreviewLoaderXOrphans(this, null, 1);
        return new WrappedCall(loader);
    }
}
