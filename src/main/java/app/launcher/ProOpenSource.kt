package app.launcher

/** Where the pro screen was opened from; all but DEFAULT log their own open event. */
enum class ProOpenSource {
  DEFAULT,
  BOTTOM_HSI,
  SETTINGS,
  FEATURE_PREVIEW,
  DETAILS,
  THEMES,
}
