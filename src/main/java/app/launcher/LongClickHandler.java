/*
 * Long-click listener for a card that opens the card's calendar screen when the card holds a
 * widget.
 */
package app.launcher;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int type;
    public final CardViewHolder target;

    public LongClickHandler(CardViewHolder tile, int arg) {
        this.type = arg;
        this.target = tile;
    }

    @Override
    public final boolean onLongClick(View anchor) {
        switch (this.type) {
            case 0:
                ClockState inner = this.target.widget;
                Boolean found = null;
                // The result is true, consuming the long press, only after openScreen has run;
                // with no widget it is false, so the view handles the press as usual.
                if (inner != null) {
                    ((CalendarWidget) inner).openScreen();
                    found = true;
                }

                boolean result = found != null;

                return result;
            default:
                // Same rule as type 0: true only when a widget was present and its screen was
                // opened.
                ClockState tileWidget = this.target.widget;
                Boolean handled = null;
                if (tileWidget != null) {
                    ((CalendarWidget) tileWidget).openScreen();
                    handled = true;
                }

                boolean handledResult = handled != null;

                return handledResult;
        }
    }
}
