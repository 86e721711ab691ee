package app.launcher

/** Handles the work of a NoopStep. */
class StepHandler
