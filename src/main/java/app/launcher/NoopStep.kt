package app.launcher

/** A step that does no work of its own; what is done is left to its handler. */
class NoopStep(val handler: StepHandler)
