package app.launcher

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What a request to add a widget carries besides the stack: the app context, the widget picker
 * it opens (resolved lazily), the dispatcher its work runs on, and where its progress and result go.
 */
class WidgetRequestParams(
    @JvmField val context: Context,
    @JvmField val lazyValue: kotlin.Lazy<*>,
    @JvmField val workDispatcher: CoroutineDispatcher,
    @JvmField val callback: Any?,
    @JvmField val launcher: Any?,
    @JvmField val progressGuard: Any?,
    @JvmField val requestSink: Any?
)
