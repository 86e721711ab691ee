package app.launcher

/**
 * Something that runs a remote config [FetchRequest] and hands back its answer; [mode] tells the
 * kind of fetch asked for (0 or 1, as [SourceFetcher] picks it).
 */
interface FetchSource {
    suspend fun fetch(request: FetchRequest, mode: Int): Any
}
