/*
 * Suspends the caller until a pin-shortcut request is resolved: a PinResult holding the
 * continuation is published to the app model's pin-shortcut flow and the controller is notified.
 */
package app.launcher

import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo

import dralalio.launcher.shortcut.UserCanceledShortcutCreationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Publishes the pin request and suspends until it is resolved.
 */
internal fun LauncherModel.createNewShortcut(
	pinItemRequest: LauncherApps.PinItemRequest,
	shortcutInfo: ShortcutInfo,
	theme: ShortcutTheme,
): suspend CoroutineScope.() -> NewShortcut =
	{
		suspendCancellableCoroutine { continuation ->
			val pinResult = PinResult(
				this@createNewShortcut,
				continuation,
				shortcutInfo,
				theme,
			)
			// Registered before publishing, so a cancellation after the publish removes the
			// pending result.
			continuation.invokeOnCancellation {
				removePinRequest(pinResult)
			}
			(launcherAppModel as DefaultLauncherAppModel).flowRequestPinShortcut.publish(pinResult)
			
			notifyController.notifyRequest()
			
			// If accept() returns false, the exception is thrown out of the suspension to the
			// caller.
			if (!pinItemRequest.accept())
			{
				throw UserCanceledShortcutCreationException(0)
			}
		}
	}
