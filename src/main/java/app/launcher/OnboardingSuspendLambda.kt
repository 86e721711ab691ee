package app.launcher

// Always fails with a NullPointerException when invoked.
internal val onboardingSuspendLambda: suspend () -> Unit = {
  throw NullPointerException()
}
