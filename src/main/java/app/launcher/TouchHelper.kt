package app.launcher

import androidx.recyclerview.widget.ItemTouchHelper

/**
 * Lets the rows of an app popup be swiped away, as its delegate decides for each row.
 */
class TouchHelper(delegate: ItemTouchHelper.Callback) : ItemTouchHelper(delegate)
