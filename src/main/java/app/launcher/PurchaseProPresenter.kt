package app.launcher

import android.view.ViewGroup
import dralalio.launcher.purchase.ui.PurchaseProActivity

/**
 * Base presenter for [PurchaseProActivity] screens that inflates its layout into the activity's container.
 *
 * @property activity The [PurchaseProActivity] instance.
 * @param layoutId The layout resource to inflate to build the presenter's content view.
 */
abstract class PurchaseProPresenter(
    val activity: PurchaseProActivity, layoutId: Int
) {
    /**
     * The [PurchaseProActivity] instance.
     */
    val host: PurchaseProActivity = activity

    /**
     * Built from the activity's application scope during construction, before any lifecycle call.
     */
    val store: PreferenceStore = PrefKeys.forScope(
        ScopeProviderApp.from(activity)
    )

    /**
     * The [ViewGroup] of [activity] that receives the presenter's content view.
     */
    val container: ViewGroup = activity.contentContainer()

    /**
     * The [ViewGroup] instance that is the displayed content composition of this presenter.
     */
    val contentView: ViewGroup

    /**
     * [Boolean] flag representing whether [onCreate] has been called for this
     * presenter instance.
     */
    var created: Boolean = false

    /**
     * The view is inflated with attachToRoot false and then added explicitly, so contentView is
     * the inflated root rather than the container.
     */
    init {
        //Initialize the [contentView] property
        this.contentView = activity.layoutInflater.inflate(layoutId, container, false) as ViewGroup
        //Add the presenter's content view to the activity
        container.addView(contentView)
    }

    suspend fun onCreate() {
        // A second call throws IllegalArgumentException; the flag is set before suspending so an
        // overlapping call also fails.
        require(!created) { "OnCreate can only be called once per instance" }
        this.created = true
        // Binding waits until the content view has been laid out, so onBindInternal can rely on
        // measured sizes.
        ViewUtils.awaitLayout(contentView)
        onBind()
    }

    /**
     * Subclasses overriding this must call through to onBindInternal or their binding is skipped.
     */
    open suspend fun onBind() {
        onBindInternal()
    }

    abstract suspend fun onBindInternal()

    abstract suspend fun onClose()

    open fun onStart() {
    }

    open fun onStop() {
    }

    open fun onVisibilityChanged(visibility: Int) {
    }
}
