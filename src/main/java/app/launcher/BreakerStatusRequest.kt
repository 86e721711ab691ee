package app.launcher

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A request to pick and add a widget to a stack, handed to the screen in front.
 */
class BreakerStatusRequest(
    @JvmField val widgetStack: WidgetConfig2,
    @JvmField val navigator: Any?,
    @JvmField val creationFlag: Boolean,
    @JvmField val controller: WidgetController,
    @JvmField val context: Context,
    @JvmField val lazyValue: kotlin.Lazy<*>,
    @JvmField val workDispatcher: CoroutineDispatcher,
    @JvmField val callback: Any?,
    @JvmField val launcher: Any?,
    @JvmField val progressGuard: Any?,
    @JvmField val requestSink: Any?
)
