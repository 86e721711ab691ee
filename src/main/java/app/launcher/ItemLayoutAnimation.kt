/*
 * Lays out and animates a theme preview item: the scope extension runs wallpaper loading and three
 * fades concurrently and returns only the last fade's Job, while applyItemLayout sizes, offsets
 * and pads the preview from an ItemLayoutState.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.core.view.updatePaddingRelative

internal fun CoroutineScope.startItemLayoutAnimations(
    holder: ThemePreviewViewHolder,
    animationScope: AnimationScope,
): Job {
    launch { loadWallpaper(animationScope, holder, holder.adapter) }
    launch { fadeAnimation(holder, animationScope, 0) }
    launch { fadeAnimation(holder, animationScope, 1) }
    return launch { fadeAnimation(holder, animationScope, 2) }
}

internal fun applyItemLayout(
    holder: ThemePreviewViewHolder,
    scope: AnimationScope,
    state: ItemLayoutState,
) {
    val position = holder.adapterPosition()
    val previewView = holder.previewView

    // Items after index 1 start collapsed at zero scale.
    if (position > 1) {
        previewView.scaleX = 0f
        previewView.scaleY = 0f
    }

    with(previewView.layoutParams) {
        width = state.width
        height = state.height
        previewView.layoutParams = this
    }

    previewView.translationY = state.translationY
    // Edge items lose their outer padding, so in a three-item list index 0 pads only its end,
    // index 2 only its start, and index 1 both sides.
    previewView.updatePaddingRelative(
        start = if (position > 0) state.padding else 0,
        end = if (position < holder.adapter.items.size - 1) state.padding else 0,
    )
    previewView.invalidateOutline()

    holder.updateTopPadding(state.height, scope.payload.inset.value)
}
