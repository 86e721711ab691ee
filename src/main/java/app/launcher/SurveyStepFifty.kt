package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * The terms migration prompt (LauncherEvent.TERMS_MIGRATION), registered at start with
 * [dispatcher]: it asks the user to accept the [terms] version existing users must accept now,
 * through the [migration] dialog, in [scope].
 */
class SurveyStepFifty(
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: BreakerNotifier,
    @JvmField val terms: TermsAcceptanceManager,
    @JvmField val migration: TermsMigrationHandler,
)
