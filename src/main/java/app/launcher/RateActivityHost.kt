package app.launcher

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import dralalio.launcher.widget.WidgetCreationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import shared.UiBridge

/**
 * The activity host the whole app shares (bound as [ActivityHost]): besides posting to the shown
 * activity and waiting for activity results, it tells when the user comes back to the app and
 * starts activities with launch options for a result. It is also the page host the app list
 * presenter and the action tracker are handed ([PageHost]), and the screen the widget restorer
 * asks the user through ([UiBridge]).
 */
class RateActivityHost(private val application: Application) : SharedViewModelImpl(), PageHost, UiBridge {
    /** Tells its callbacks when the app comes to the foreground and leaves it. */
    @JvmField val stateDispatcher = StateDispatcher()

    /** Actions for the search toolbar of the shown home screen (show its keyboard). */
    @JvmField val actions = ActionChannel<ToolbarAction>()

    /** Peeks or hides the status bar of the shown home screen while its list is pulled down. */
    @JvmField val statusBar = ActionChannel<StatusBarAction>()

    /**
     * The home screen's presenters: told of the home views' attach and detach, the side alphabet
     * scroller and each change of the search query.
     */
    @JvmField val presenters = CallbackList()

    /** Requests of the home scroll presenter to the home list (scroll to the top or to an item). */
    @JvmField val scrollEvents = ActionChannel<ScrollEvent>()

    /** The host the return of the user is awaited on. */
    val breakerHost: RateActivityHost get() = this

    private val resumes = MutableSharedFlow<Activity>(extraBufferCapacity = 1)
    private val requestCodes = AtomicInteger(0x4000)

    /** The activities stopped to be made again (a configuration change) whose new one is not resumed yet. */
    private var remade = 0

    /** The app's activities started and not yet stopped: the app is in the foreground while there is one. */
    private var startedActivities = 0

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // An activity made again while shown (turned, dark mode, under another app's question) is resumed once as it is
                // remade: no return of the user.
                if (remade > 0) remade-- else resumes.tryEmit(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            // The first activity started brings the app to the foreground, the last one stopped takes
            // it away: the state callbacks are told (counted here, as in a test no start-up
            // provider attaches the library's process lifecycle).
            override fun onActivityStarted(activity: Activity) {
                if (startedActivities++ == 0) stateDispatcher.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                if (activity.isChangingConfigurations) remade++
                if (--startedActivities == 0) stateDispatcher.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Suspends until one of the app's activities is shown again. */
    suspend fun awaitReturn() {
        resumes.first()
    }

    /** Starts [intent] with [options] from the shown activity and waits for its result. */
    suspend fun startActivityForResult(intent: Intent, options: Bundle?): ResultData? =
        performLaunch(intent, requestCodes.incrementAndGet() and 0xFFFF, options)

    override suspend fun startActivityForResult(intent: Intent): ActivityResult? =
        startActivityForResult(intent, null)?.let { ActivityResult(it.resultCode, it.data) }

    /** Starts the configuration activity the bound widget's provider names and waits for its result; none to start is a WidgetCreationException. */
    override suspend fun startWidgetConfiguration(appWidgetId: Int): ActivityResult? {
        val configure = AppWidgetManager.getInstance(application).getAppWidgetInfo(appWidgetId)?.configure
            ?: throw WidgetCreationException("No configuration activity for widget $appWidgetId")
        val requestCode = requestCodes.incrementAndGet() and 0xFFFF
        return try {
            // Through the widget host, as the platform refuses the launcher's own start of a configure activity its app does not export.
            performLaunch(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(configure), requestCode, null) { activity ->
                org.koin.java.KoinJavaComponent.get<WidgetHostManager>(WidgetHostManager::class.java).getCurrentHost()
                    ?.startAppWidgetConfigureActivityForResult(activity, appWidgetId, 0, requestCode, null)
                    ?: throw android.content.ActivityNotFoundException("No widget host")
            }?.let { ActivityResult(it.resultCode, it.data) }
        } catch (e: android.content.ActivityNotFoundException) {
            // A configuration activity that can't be started fails as one that is missing.
            throw WidgetCreationException("Configuration activity $configure not found", e)
        }
    }

    /** Shows the message over the shown activity. */
    override fun showMessage(message: CharSequence) {
        post { ref -> ref.get()?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() } }
    }
}
