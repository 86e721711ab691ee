/*
 * Passes a Window and a ClxListener to WindowControllerBase and adds no behavior of its own.
 */
package app.launcher;

import android.view.Window;

public final class WindowFeatureHelper extends WindowControllerBase
{
  public WindowFeatureHelper(Window window, ClxListener delegate) {
    super(window, delegate);
  }
}
