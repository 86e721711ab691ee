package app.launcher;

import android.view.View;

public final class PopupRunnable implements Runnable {
    public final PopupHolder owner;
    public final int kind;

    public PopupRunnable(PopupHolder t, int i) {
        this.kind = i;
        this.owner = t;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PopupListView list = this.owner.dropDownList;
                if (list != null) {
                    list.setListSelectionHidden(true);
                    list.requestLayout();
                    return;
                }
                return;
            default:
                PopupHolder owner = this.owner;
                View view = owner.dropDownList;
                if (view != null && view.isAttachedToWindow() && owner.dropDownList.getCount() > owner.dropDownList.getChildCount() && owner.dropDownList.getChildCount() <= owner.maxExpandedItems) {
                    owner.popupWindow.setInputMethodMode(2);
                    owner.show();
                    return;
                }
                return;
        }
    }
}
