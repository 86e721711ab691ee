package app.launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * A drop-down list shown in a popup window under an anchor view. Once it holds more rows than fit
 * ({@link #maxExpandedItems}), showing it again lets the window take the room the keyboard would.
 */
public final class PopupHolder {
    public final PopupWindow popupWindow;
    public final PopupListView dropDownList;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PopupRunnable popupRunnable = new PopupRunnable(this, 1);
    public final int maxExpandedItems;
    public View anchor;

    public PopupHolder(Context context, ListAdapter adapter, int maxExpandedItems) {
        this.dropDownList = new PopupListView(context);
        this.dropDownList.setAdapter(adapter);
        this.dropDownList.setOnScrollListener(new PopupScrollListener(this));
        this.popupWindow = new PopupWindow(dropDownList, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.maxExpandedItems = maxExpandedItems;
    }

    /**
     * Shows the list under the anchor, or updates its size when it is already shown.
     */
    public void show() {
        if (anchor == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.update(anchor, popupWindow.getWidth(), popupWindow.getHeight());
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }
}
