package app.launcher

/**
 * Receiver of the suspending steps that show or hide a view (see [showToggle] and [hideToggle]):
 * the steps run with it as `this`, so they can be chained by the code that owns the view.
 */
interface VisibilityScope
