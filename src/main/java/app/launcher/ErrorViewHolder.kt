package app.launcher

import android.view.View

/** A list row telling that its item could not be loaded (the at-a-glance styles' error card). */
class ErrorViewHolder(owner: Any, @JvmField val view: View, iconLocked: Boolean) :
    IconSource(owner, view, iconLocked)
