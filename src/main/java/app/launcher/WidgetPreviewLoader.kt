@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.work.impl.workers.ConstraintTrackingWorker
import dralalio.launcher.R
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import java.util.Objects
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.HttpsURLConnection
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Suspend block that loads a widget's preview for the add-item dialog (kind 0); the slot fields hold
 * its captured values. The other blocks that shared this class are in [WidgetPreviewLoaderX].
 */
class WidgetPreviewLoader : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    val subject: Any?

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    constructor(
        tertiaryValue: Any?,
        secondaryValue: Any?,
        primaryValue: Any?,
        subjectValue: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        tertiary = tertiaryValue
        secondary = secondaryValue
        primary = primaryValue
        subject = subjectValue
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit: Any = Unit
        val suspended: Any = COROUTINE_SUSPENDED
        when (kind) {
            else -> {
                // Widget preview: loads the icon and label off the main thread.
                val step = label
                val loaded: Any?
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    loaded = result.value
                } else {
                    result.throwOnFailure()
                    Dispatchers.Default
                    val dispatcher = BackgroundDispatcher.INSTANCE
                    val task = WidgetPreviewTask(
                        primary as AddItemActivity?,
                        subject as AppWidgetProviderInfo?, null, 1
                    )
                    label = 1
                    loaded = ContextSwitch.runIn(dispatcher, task, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val preview = loaded as Pair<*, *>
                val icon = preview.first as Drawable?
                val title = preview.second as String?
                (tertiary as AppCompatImageView).setImageDrawable(icon)
                (secondary as TextView).text = title
                return unit
            }
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        when (kind) {
            else -> {
                val scope = value as CoroutineScope?
                return (create(scope, completion as Continuation<Any?>) as WidgetPreviewLoader)
                    .invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            else -> return WidgetPreviewLoader(
                tertiary as AppCompatImageView?,
                secondary as TextView?, primary as AddItemActivity?,
                subject as AppWidgetProviderInfo?, completion as Continuation<Any?>, 0
            )
        }
    }
}
