/*
 * Static wrappers that forward clipping and epicenter-bound settings straight to a PopupWindow.
 */
package app.launcher;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
	
	public static void setClippedToScreen(PopupWindow window, boolean isClippedToScreen) {
		window.setIsClippedToScreen(isClippedToScreen);
	}
	
	public static void setEpicenterBounds(PopupWindow window, Rect bounds) {
		window.setEpicenterBounds(bounds);
	}
}
