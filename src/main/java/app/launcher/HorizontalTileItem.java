/*
 * List item that uses the horizontal tile recycler layout. Its item and content checks return true
 * for whatever it is compared with, so diffing always treats it as unchanged.
 */
package app.launcher;

import dralalio.launcher.R;

public final class HorizontalTileItem extends ListItem2 {
  public final int layoutId;

  public HorizontalTileItem(long id) {
    super(id,  1);
    layoutId = R.layout.dialog_tile_recycler_view_horizontal;
  }

  @Override
  public int getLayoutResId() {
    return layoutId;
  }

  @Override
  public boolean isSameContent(Object other) {
    return true;
  }

  @Override
  public boolean isSameItem(Object other) {
    return true;
  }
}
