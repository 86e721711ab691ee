/*
 * Handles a pin request that another app sends to the launcher, for either a shortcut or an app
 * widget. onCreate reads the request from the intent, keeps it only when its type is one of those
 * two, and processes it in a lifecycle coroutine; any other intent shows an error toast and closes
 * the screen. A shortcut goes through runAddItemFlow and then home. A widget is created by the
 * injected controller, its new id is handed back through accept, and a flag makes the next pause
 * close the activity. The dialog helpers fill the add-to-home dialog with a title, a preview bound
 * per request type and an okay button, and the companion exposes them and the placing step to
 * outside callers.
 */
package dralalio.launcher.shortcut

import android.content.Context
import android.content.pm.LauncherApps
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import app.launcher.ActivityType
import app.launcher.AppUtils
import app.launcher.BaseActivity
import app.launcher.ClassSourceRecord
import app.launcher.DialogBuilder
import common.setTitleAndOptions
import app.launcher.ErrorReporter
import app.launcher.FeatureFlags
import app.launcher.IconLoader3
import app.launcher.LoadContext
import app.launcher.Marker6
import app.launcher.WidgetController
import app.launcher.PinRequestReader
import app.launcher.RootViewHolder
import app.launcher.ShortcutPreviewModel
import app.launcher.WidgetCreator
import app.launcher.WidgetHostState
import app.launcher.WidgetPreviewLoader
import app.launcher.LauncherModel
import app.launcher.ShortcutTheme
import app.launcher.createNewShortcut
import app.launcher.runAddItemFlow
import androidx.core.view.WindowCompat
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * rootView and pinRequest are set only on the accepted-request path of onCreate, so reading either
 * before that path runs fails, since both are lateinit.
 */
class AddItemActivity : BaseActivity(), RootViewHolder {
    
    private lateinit var rootView: ViewGroup
    private var dialogManager: DialogBuilder? = null
    /**
     * Holds only a shortcut or widget request, because onCreate filters out every other type
     * before assigning it.
     */
    lateinit var pinRequest: LauncherApps.PinItemRequest
    /**
     * Set just before accept, so any pause after the widget is placed finishes the activity; a
     * pause before that leaves it open.
     */
    private var widgetPlaced = false
    /**
     * A fresh bundle per widget request; it is passed to createWidget and then carries the new
     * widget id into accept.
     */
    private var widgetOptions: Bundle? = null
    
    /**
     * Each dependency is resolved by Koin on the first read of value, not when the activity is
     * constructed.
     */
    private val widgetInfoProvider = inject<WidgetHostState>()
    private val pinItemProvider = inject<LoadContext>()
    private val iconProvider = inject<Marker6>()
    private val launcherProvider = inject<LauncherApps>()
    private val creatorProvider = inject<WidgetController>()
    private val textProvider = inject<IconLoader3>()
    private val widgetCreatorProvider = inject<WidgetCreator>()
    private val resultProvider = inject<ErrorReporter>()
    
    override fun getRootView(): ViewGroup = rootView
    override fun getActivityType() = ActivityType.ADD_ITEM
    override fun isEdgeToEdge() = true
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The black variant is used when the theme settings ask for black as the dark theme; the
        // theme is chosen before any content view is set.
        setTheme(when {
            (settings as ThemeManager).themeResolver.manager.useBlackAsDarkTheme -> R.style.TransparentTheme_Black
            else -> R.style.TransparentTheme
        })
        
        // Lets the window draw behind the system bars, matching isEdgeToEdge returning true.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        
        // parseIntent can return null; a null result and an unsupported type both end in the toast
        // below.
        val pinRequest = PinRequestReader.parseIntent(intent)
        if (pinRequest != null && listOf(
                LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT,
                LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET
            ).contains(pinRequest.requestType)
        ) {
            // The local value shadows the property, so this line is what stores it for the other
            // methods.
            this.pinRequest = pinRequest
            
            setContentView(R.layout.empty_activity)
            
            rootView = findViewById<ViewGroup>(R.id.root_view)!!
            
            // Runs in lifecycleScope, so the processing is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch {
                processPinRequest()
            }
            // Returning here keeps the accepted path from reaching the error toast and finish.
            return
        }
        Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        finish()
    }
    
    override fun onPause() {
        super.onPause()
        if (widgetPlaced) finish()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Dismissed because the window is going away.
        dialogManager?.dismiss()
    }
    
    /**
     * Returns true while the request is still valid; otherwise it reports an
     * IllegalStateException, closes the screen and returns false, so a caller must stop on false.
     */
    fun isPinRequestValid() = when {
        pinRequest.isValid -> true
        else -> {
            resultProvider.value.report(null, IllegalStateException("Pin request invalid"))
            finish()
            false
        }
    }
    
    private suspend fun processPinRequest() {
        // onCreate admits only these two types, so the else branch is not reached from that path.
        when (pinRequest.requestType) {
            LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT -> {
                try {
                    // launchHome runs only when the flow returns without throwing.
                    runAddItemFlow(this)
                    launchHome()
                } catch (e: ShortcutCreationException) {
                    resultProvider.value.report(null, e)
                    // A refused request closes this screen too, as the flow's own end does.
                    finish()
                }
            }
            LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET -> {
                try {
                    widgetOptions = Bundle()
                    val widgetInfo = pinRequest.getAppWidgetProviderInfo(this)
                    
                    val widgetCreationRequest =
                    LoadContext(widgetInfo!!, this@AddItemActivity)
                    // The controller receives the load context, the creator's widget config, the
                    // options bundle, false and this activity; the result is cast to
                    // ClassSourceRecord to read its appWidgetId.
                    val newWidget = creatorProvider.value.createWidget(widgetCreationRequest, widgetCreatorProvider.value.widgetConfig, widgetOptions, false, this) as ClassSourceRecord
                    
                    widgetPlaced = true
                    // For a new widget with id 17, the bundle handed to accept holds appWidgetId =
                    // 17, the key AppWidgetManager uses for a widget id.
                    widgetOptions?.putInt("appWidgetId", newWidget.appWidgetId)
                    pinRequest.accept(widgetOptions)
                    
                    launchHome()
                } catch (e: UserCanceledWidgetCreationException) {
                    // Ignore
                    // The request is dropped, and this screen closes, as a declined shortcut's does.
                    finish()
                } catch (e: WidgetCreationException) {
                    // Unlike a user cancel, any other creation failure is reported before the
                    // screen closes.
                    resultProvider.value.report(null, e)
                    finish()
                }
            }
            else -> throw SwitchCaseException(pinRequest.requestType)
        }
    }
    
    /**
     * Keeps the builder in dialogManager so onDestroy can dismiss the dialog if it is still open.
     */
    private fun Context.showAddToHomeDialog() {
        DialogBuilder(this).apply {
            dialogManager = this
            fillAddToHomeDialog(this)
            show(null)
        }
    }

    /** The add-to-home dialog's title, preview of the pinned item and button, on [builder]. */
    private fun fillAddToHomeDialog(builder: DialogBuilder) {
        builder.apply {
            setTitle(context.getText(R.string.app_options_add_to_home_screen))
            
            // The preview layout and its binder are chosen by request type; each binder receives
            // the builder's content view.
            when (pinRequest.requestType) {
                LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT -> setContent(R.layout.dialog_content_shortcut_preview) { it: DialogBuilder ->
                    bindShortcutView(it.contentView)
                }
                LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET -> setContent(R.layout.dialog_content_widget_preview) { it: DialogBuilder ->
                    bindWidgetPreview(it.contentView)
                }
                else -> throw SwitchCaseException(pinRequest.requestType)
            }
            
            setTitleAndOptions(context.getText(R.string.button_okay), null, false, false, null, 62)
        }
    }
    
    private fun bindWidgetPreview(rootView: View) {
        val iconView = rootView.findViewById<AppCompatImageView>(R.id.icon_image_view)
        val label = rootView.findViewById<TextView>(R.id.content_text_view)
        
        // Read again from the request here, and passed on as is, even when it is null.
        val widgetInfo = pinRequest.getAppWidgetProviderInfo(this)
        
        // The loader's kind 0 reads the preview off the main thread and sets icon and label.
        lifecycleScope.launch(block = WidgetPreviewLoader(iconView, label, this@AddItemActivity, widgetInfo, null, 0) as suspend CoroutineScope.() -> Unit)
    }
    
    private fun bindShortcutView(rootView: View) {
        val iconView = rootView.findViewById<AppCompatImageView>(R.id.icon_image_view)!!
        val textView = rootView.findViewById<TextView>(R.id.content_text_view)!!
        // shortcutInfo is present only for a shortcut request, so this binder suits only that
        // type.
        val model = ShortcutPreviewModel(iconProvider.value, textProvider.value, pinRequest.shortcutInfo!!)
        
        // The label is set at once, while the icon loads in a coroutine and appears later.
        textView.text = AppUtils.labelOf(model)
        
        lifecycleScope.launch {
            model.loadIcon(iconView)
        }
    }
    
    companion object {
        /** Fills [builder] with [activity]'s add-to-home dialog, for a caller that shows it itself. */
        @JvmStatic
        fun buildDialog(activity: AddItemActivity, builder: DialogBuilder) {
            activity.fillAddToHomeDialog(builder)
        }

        /** Binds the pinned shortcut's preview into the dialog content [view]. */
        @JvmStatic
        fun onPinResultClick(activity: AddItemActivity, view: View) {
            activity.bindShortcutView(view)
        }

        /** Binds the pinned widget's preview into the dialog content [view]. */
        @JvmStatic
        fun onPinResultItemClick(activity: AddItemActivity, view: View) {
            activity.bindWidgetPreview(view)
        }

        /**
         * Places [activity]'s pin request, for a caller that confirmed it itself (runAddItemFlow):
         * a shortcut goes to the launcher model (createNewShortcut), which places it in its app
         * list; a widget is created as processPinRequest creates it.
         */
        suspend fun processPinRequest(activity: AddItemActivity) {
            // A request withdrawn meanwhile (its app cancelled it while the dialog showed) is reported and places nothing.
            if (!activity.isPinRequestValid()) return
            // A widget request goes to the instance processPinRequest, which creates and accepts
            // the widget there.
            if (activity.pinRequest.requestType != LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) return activity.processPinRequest()
            // coroutineScope waits for every child the shortcut block launches before this
            // function returns.
            coroutineScope {
                // createNewShortcut returns a block that takes a scope; it is run at once on this
                // one, with a ShortcutTheme object that overrides nothing.
                activity.get<LauncherModel>().createNewShortcut(activity.pinRequest, activity.pinRequest.shortcutInfo!!, object : ShortcutTheme {}).invoke(this)
            }
        }
    }

    /**
     * Returns null when the request has no extras or no RemoteViews stored under
     * "appWidgetPreview".
     */
    fun getPreview(request: LauncherApps.PinItemRequest): RemoteViews? {
        val extras = request.extras ?: return null
        // The typed getParcelable overload only exists on newer platform versions
        return if (FeatureFlags.isAtLeastT) {
            extras.getParcelable("appWidgetPreview", RemoteViews::class.java)
        } else {
            extras.getParcelable("appWidgetPreview")
        }
    }
}
