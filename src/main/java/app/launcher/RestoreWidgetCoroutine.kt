package app.launcher

import kotlin.jvm.internal.Ref

import dralalio.launcher.backup.widgets.WidgetRestoreException
import dralalio.launcher.backup.widgets.WidgetRestorer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import shared.updateWidget

/**
 * Restores one widget in the background: caseIndex 0 silently (as the home screen finds a widget
 * whose id lost its provider), 1 asking the user.
 */
class RestoreWidgetCoroutine(
	private val restorer: WidgetRestorer,
	private val widget: ClassSourceRecord,
	private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = restoreWidgetCoroutine(restorer, widget, caseIndex)
}

// caseIndex 0 maps the failure to flags here, caseIndex 1 waits first and lets the restorer handle the failure
internal suspend fun restoreWidgetCoroutine(
	restorer: WidgetRestorer,
	widget: ClassSourceRecord,
	caseIndex: Int,
) {
	// Set to true once the operation has started and reset to false after the outcome is applied,
	// so the cleanup in finally sees true only when the coroutine was cancelled or threw in
	// between.
	val callDown = Ref.BooleanRef()
	try {
		// Bit 0x100 is added on top of the widget's existing flags for the operation.
		val flags = widget.flags or 0x100
		restorer.appWidgetSystem.updateWidget(widget, flags)
		callDown.element = true
		if (caseIndex != 0) {
			delay(600L)
		}
		val result: Result<ClassSourceRecord> = withContext(
			Dispatchers.IO,
			BackupWidgetLambda(restorer, widget, caseIndex)
		)
		result.onSuccess { restored ->
			restorer.restoreWithFlags(restored, 0)
			callDown.element = false
		}.onFailure { error ->
			val failure = error as WidgetRestoreException
			if (caseIndex != 0) {
				restorer.handleRestoreFailure(widget, failure)
			} else {
				// The when has no else branch, so every WidgetRestoreException subtype must be
				// listed here.
				val failureFlags = when (failure) {
					is WidgetRestoreException.AppNotInstalled -> 1
					is WidgetRestoreException.AppDoesNotSupportWidget -> 2
					is WidgetRestoreException.SystemComponentUnavailable -> 16
					is WidgetRestoreException.SystemFailure -> 32
					is WidgetRestoreException.WidgetCreationPermissionMissing -> 8
					is WidgetRestoreException.WidgetRequiresConfiguration -> 4
				}
				restorer.restoreWithFlags(widget, failureFlags)
			}
			callDown.element = false
		}
	} finally {
		// Runs even when the coroutine was cancelled
		withContext(NonCancellable, WidgetCleanupLambda(callDown, restorer, widget, caseIndex))
	}
}
