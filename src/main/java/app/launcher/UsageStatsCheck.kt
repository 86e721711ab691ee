package app.launcher

import dralalio.launcher.usage.stats.UnknownAppUseException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits ten seconds, then refreshes the usage state.
 */
internal fun BreakerPresenter.onTimeChanged(): suspend CoroutineScope.() -> Unit =
	{
		delay(10_000L)
		
		refreshUsage()
	}

/**
 * Loads the usage of the last three hours and shows the breaker.
 */
internal fun BreakerPresenter.onUsageStatsChanged(): suspend CoroutineScope.() -> Unit =
	{
		val currentTime = System.currentTimeMillis()
		// three hours back from now
		val timePeriod = TimePeriod(
			currentTime - 10_800_000L,
			currentTime
		)
		
		val result = (usageMonitor as UsageStatsMonitor)
			.handleUsageChange(timePeriod)
		
		result.onSuccess { usageTime ->
			if (usageTime != null)
			{
				// A null usage time leaves the current breaker session unchanged; only a non-null
				// value replaces it.
				activeBreaker = BreakerSession(usageTime)
			}
		}
		
		// the only expected failure is a missing usage access permission
		result.onFailure { failure ->
			failure as UnknownAppUseException
			// The cast throws for any other failure type, so an unexpected error escapes instead
			// of triggering the permission request.
			permissionHelper.requester.request(
				PermissionRequestType.USAGE_BREAKER_NO_USAGE_PERMISSION,
				permissionHelper
			)
		}
		
		currentStatus = State.READY
		showBreaker(currentStatus)
	}
