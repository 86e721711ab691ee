/*
 * Contract for loading a RemoteFont as a Kotlin suspending call through the given continuation.
 */
package app.launcher;

import dralalio.launcher.text.RemoteFont;
import kotlin.coroutines.Continuation;

public interface FontLoader2 {
    Object loadFont(RemoteFont font, Continuation continuation);
}
