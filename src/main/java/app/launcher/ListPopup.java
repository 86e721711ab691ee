/*
 * Interface for a popup list: callers set its adapter, selection, width, title, background,
 * animation style and anchor offsets, read some of them back, and query or dismiss it.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {
	void dismiss();
	Drawable getBackgroundDrawable();
	CharSequence getTitle();
	int getHorizontalOffset();
	int getVerticalOffset();
	boolean isShowing();
	void setAdapter(ListAdapter adapter);
	void setAnchorOffset(int xoff, int yoff);
	void setBackgroundDrawable(Drawable background);
	void setAnimationStyle(int animationStyle);
	void setTitle(CharSequence title);
	void setSelection(int position);
	void setWidth(int width);
}
