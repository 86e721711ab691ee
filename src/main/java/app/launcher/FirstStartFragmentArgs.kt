package app.launcher

/** What the first-start screen is shown for: [isInitialStart] on the launcher's very first start. */
data class FirstStartFragmentArgs(val isInitialStart: Boolean)
