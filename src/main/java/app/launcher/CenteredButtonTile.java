/*
 * A list tile for a centered button in the benefits-button section. It holds a tag, a position and
 * an action, and it always uses one fixed layout. Two tiles count as the same item only when both
 * are of this type and have equal tags.
 */
package app.launcher;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;

public final class CenteredButtonTile extends Tile {
    public final String tag;
    public final int position;
    public final Function1 action;
    public final int layoutRes;
    public CenteredButtonTile(int viewType, String tag, int position, Function1 action) {
        super(ProductSection.BENEFITS_BUTTON, viewType);
        this.tag = tag;
        this.position = position;
        this.action = action;
        this.layoutRes = R.layout.purchase_tile_button_centered;
    }

    @Override
    public final boolean isSameItem(Object item) {
        // The cast throws ClassCastException if the item is not a Tile. A null item fails the
        // instanceof test and gives false.
        Tile other = (Tile) item;
        if (other instanceof CenteredButtonTile centeredTile) {
            return centeredTile.tag.equals(this.tag);
        }

        return false;
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutRes;
    }
}
