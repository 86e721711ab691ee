/*
 * Adds widgets to a widget stack. createWidget lets only one request run at a time.
 * createWidgetInternal then checks that the target stack may be used and asks
 * resolveWidgetSelection how to treat the widgets already in the stack. It creates the widget,
 * applies that choice and the size limit, and fits the new widget's rows to the existing stack
 * before pushing it. User answers come through widgetResolver dialogs. requestAddWidget is a
 * separate entry point that refuses in safe mode and otherwise sends a request carrying this
 * controller to the current activity state holder.
 */
package app.launcher

import android.content.Context
import android.os.Bundle
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlinx.coroutines.sync.Mutex

class WidgetController(
    val context: Context,
    val eventBus: FavoritesState,
    val widgetNavigator: WidgetNavigator,
    val placeholderManager: PlaceholderManager,
    val widgetManager: WidgetHostManager,
    val widgetResolver: WidgetResolver,
    val widgetSlotProvider: WidgetSlotProvider,
    val carouselStateHolder: ActivityStatesHolder,
    val errorReporter: ErrorReporter,
    val requestParams: WidgetRequestParams,
    val inFlightClaimLedger: InFlightClaimLedger,
) {

    // Only one widget creation may run at a time
    val creationLock = Mutex()

    @Throws(WidgetCreationException::class)
    suspend fun createWidget(
        loadContext: LoadContext,
        widgetStack: WidgetConfig2,
        bundle: Bundle?,
        creationFlag: Boolean,
        activity: AddItemActivity,
    ): ClassSourceRecord {
        // tryLock does not suspend, so a request made while another is running is rejected as a
        // user cancellation rather than queued.
        if (!creationLock.tryLock()) {
            Log2.warning("Ignoring widget creation request because another one is already in progress")
            throw UserCanceledWidgetCreationException()
        }

        try {
            return createWidgetInternal(loadContext, widgetStack, bundle, creationFlag, activity)
        } finally {
            // Unlocking in finally releases the lock after success, cancellation or any thrown
            // creation error.
            creationLock.unlock()
        }
    }

    @Throws(WidgetCreationException::class)
    suspend fun createWidgetInternal(
        loadContext: LoadContext,
        widgetStack: WidgetConfig2,
        bundle: Bundle?,
        creationFlag: Boolean,
        activity: AddItemActivity,
    ): ClassSourceRecord {
        val isNewStack = widgetStack != eventBus.activeStack
        val allowStacking = widgetNavigator.settings().allowStacking
        // Stacking raises the limit from one widget to four, and four is also the threshold
        // resolveWidgetSelection uses to switch to the picker.
        val maxStackSize = if (allowStacking) 4 else 1
        // A stack other than the active one can only be used when stacking is enabled
        if (isNewStack && !allowStacking) {
            placeholderManager.clearPlaceholder()
            throw UserCanceledWidgetCreationException()
        }
        val decision = resolveWidgetSelection(widgetStack.widgets, allowStacking)
        if (decision == BasicStackDecision.CANCEL) {
            throw UserCanceledWidgetCreationException()
        }
        // The widget is created before the clear or replace choice is applied, so the stack still
        // holds its old widgets at this point.
        val widget = widgetManager.createWidget(loadContext.providerInfo, isNewStack, bundle, creationFlag, activity)
        if (decision == BasicStackDecision.CLEAR) {
            widgetStack.clear()
        } else if (decision is ReplaceWidget) {
            widgetStack.remove(decision.widget)
        }
        val widgets = widgetStack.widgets
        // This check runs after the decision is applied. With stacking off and one widget present,
        // only CLEAR makes room; APPEND leaves the stack at 1 of 1 and fails here.
        if (widgets.size >= maxStackSize) {
            throw WidgetCreationException("Widget stack at ${widgets.size}/$maxStackSize")
        }
        // Items already shown for the stacked widgets; placeholders count as missing
        val existingItems = widgets.map { stacked ->
            widgetManager.getCurrentHost()?.viewCache?.get(stacked.appWidgetId)?.takeIf { it !is PlaceholderItem }
        }
        val snapshot = WidgetSnapshot.create(widgetManager, widgets, existingItems)
        val placement = widgetManager.getPlacement(widget)
        // Without a snapshot, the new widget is pushed at its own size.
        if (snapshot == null) {
            widgetStack.push(widget)
            return widget
        }
        val targetRows = snapshot.rowSpan
        val span = placement.span
        var rows: Int
        // A shorter widget grows toward the stack's row span but not past its own maximum. For a
        // target of 3 and rows of 2, maxRows 4 gives 3 and maxRows 2 gives 2. Otherwise, space is
        // freed among the stacked widgets until the placement fits, and the widget keeps its own
        // row count.
        if (span.rows < targetRows) {
            rows = span.maxRows
            if (rows > targetRows) {
                rows = targetRows
            }
        } else {
            widgetManager.freeSpace(widgets) { widgetManager.hasRoomFor(placement) }
            rows = placement.span.rows
        }
        val resized = widgetManager.updateWidget(widget, rows = rows)
        widgetStack.push(resized)
        return resized
    }

    suspend fun resolveWidgetSelection(widgets: List<ClassSourceRecord>, allowStacking: Boolean): StackDecision {
        if (widgets.isEmpty()) {
            return BasicStackDecision.APPEND
        }
        // With stacking on, sizes 2 and 3 append without asking. A single widget, or any size
        // below four with stacking off, goes to the dialog.
        if (widgets.size < 4) {
            if (allowStacking && widgets.size != 1) {
                return BasicStackDecision.APPEND
            }
            var answer = ContinuationCheck.NEUTRAL
            widgetResolver.runDialog { answer = StackWidgetDialog.ask(context, allowStacking) }
            // The dialog answer is mapped by its ordinal to append, clear or cancel.
            return when (answer.ordinal) {
                0 -> BasicStackDecision.APPEND
                1 -> BasicStackDecision.CLEAR
                2 -> BasicStackDecision.CANCEL
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Too many widgets for a simple choice: let the user pick the one to replace
        val picked = widgetResolver.runDialog { WidgetPickerDialog.pick(widgets) }
        // Only the first picked widget is replaced, and an empty pick cancels.
        val selected = picked.selected.firstOrNull()
        if (selected != null) {
            return ReplaceWidget(selected)
        }
        return BasicStackDecision.CANCEL
    }

    suspend fun isWidgetAllowed(widget: ClassSourceRecord): Boolean {
        val answer = widgetResolver.awaitDialog { ConfirmWidgetDialog(widget) }
        // Any answer other than POSITIVE counts as a refusal.
        return answer == ContinuationCheck.POSITIVE
    }

    fun requestAddWidget(widgetStack: WidgetConfig2, creationFlag: Boolean): Boolean {
        val eventStateHolder = carouselStateHolder.value
        // In safe mode, the error is reported with no item attached and false is returned without
        // sending a request.
        return if (widgetManager.context.packageManager.isSafeMode) {
            val errorMsg = RuntimeException("Cannot add widget because launcher is in safe mode")
            errorReporter.report(null, errorMsg)
            false
        } else {
            val navigator = eventStateHolder.navigator ?: null
            // The returned value is the result of sendRequest.
            eventStateHolder.sendRequest(
                BreakerStatusRequest(
                    widgetStack,
                    navigator,
                    creationFlag,
                    this,
                    requestParams.context,
                    requestParams.lazyValue,
                    requestParams.workDispatcher,
                    requestParams.callback,
                    requestParams.launcher,
                    requestParams.progressGuard,
                    requestParams.requestSink
                )
            )
        }
    }
}
