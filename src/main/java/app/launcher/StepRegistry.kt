package app.launcher

/** Takes the step that runs when no other registered step applies. */
fun interface StepRegistry {
    fun registerDefault(step: NoopStep)
}
