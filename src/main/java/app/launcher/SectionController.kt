package app.launcher

/**
 * A screen entry that shows a list section: [resolve] builds the section in the screen and then
 * attaches the controller; the section detaches it again when it is destroyed.
 */
abstract class SectionController : CoroutineImpl() {
    /** Builds the section this entry shows in [scope]. */
    abstract fun createRequest(scope: CoroutineScope2): Any?

    abstract fun onAttach()

    abstract fun onDetach()

    override suspend fun resolve(scope: CoroutineScope2): Any? = createRequest(scope).also { onAttach() }
}
