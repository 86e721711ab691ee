package app.launcher

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.view.ViewGroup
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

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
    private val host: PurchaseProActivity = activity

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

    /** The presenter's content view ([contentView]), as the screens name it. */
    val rootView: ViewGroup get() = contentView

    val context: Context get() = activity

    /** Runs the presenter's work on the main thread; the screen cancels it once its view is removed. */
    val scope: CoroutineScope = MainScope()

    /** The screen's host, where its haptic patterns are registered. */
    interface Host : TaskRegistry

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

    /**
     * Entering, once the content view is laid out: subclasses prepare and then call through,
     * which plays the entry sequence [performCreate].
     */
    open suspend fun onEnter() {
        performCreate()
    }

    /** The entry sequence that brings the content on screen. */
    open suspend fun performCreate() {
    }

    abstract suspend fun onClose()

    open fun onStart() {
    }

    open fun onStop() {
    }

    open fun onVisibilityChanged(visibility: Int) {
    }

    /** The view group the content view was added to. */
    val parentView: ViewGroup get() = container

    /** Readies the content before it enters; screens fill it in. */
    open suspend fun prepareEnter() {
    }

    /** Brings the readied content on screen. */
    open suspend fun playEnterAnimation() {
    }

    /** Takes the content off the screen. */
    open suspend fun dismiss() {
        parentView.removeView(contentView)
    }

    /** The system bars now cover [bottomInset] pixels at the bottom. */
    open fun onBottomInsetChanged(bottomInset: Int) {
    }
}

/** The Koin scope of the activity's application. */
object ScopeProviderApp {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun from(activity: Activity): Scope = (activity.application as ComponentCallbacks).getKoinScope()
}
