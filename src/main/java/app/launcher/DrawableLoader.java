package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * A drawable loaded when it is needed (an icon button of a dialog row, an app's icon whose colour
 * is read): load gives the Drawable, or null when there is none.
 */
public interface DrawableLoader {
    Object load(Continuation continuation);
}
