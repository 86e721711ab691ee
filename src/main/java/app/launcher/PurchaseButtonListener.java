/*
 * Click listener for a purchase sheet's button that passes the sheet and a text view to the
 * owner's pair callback. Which constructor is used sets the mode. Mode 0 first re-enables the
 * sheet's primary button through its presenter and then calls back. Any other mode only calls
 * back.
 */
package app.launcher;

import android.view.View;
import android.widget.TextView;

public final class PurchaseButtonListener implements View.OnClickListener {
    public final PurchaseSheet holder;
    public final ActionOwner owner;
    public final TextView tv;
    public final int mode;

    /**
     * Putting the holder first selects mode 0.
     */
    public PurchaseButtonListener(final PurchaseSheet holder, final ActionOwner owner, final TextView tv) {
        mode = 0;
        this.holder = holder;
        this.owner = owner;
        this.tv = tv;
    }

    /**
     * Putting the owner first selects mode 1, which the default branch handles.
     */
    public PurchaseButtonListener(final ActionOwner owner, final PurchaseSheet holder, final TextView tv) {
        mode = 1;
        this.owner = owner;
        this.holder = holder;
        this.tv = tv;
    }

    public final void onClick(final View view) {
        switch (mode) {
            default: {
                ((PairCallback)this.owner.holder).accept(this.holder, this.tv);
                break;
            }
            case 0: {
                ((SheetPresenter)this.holder.presenter).setButtonEnabled(this.holder.primaryButtonView, true);
                ((PairCallback)this.owner.holder).accept(this.holder, this.tv);
                break;
            }
        }
    }
}
