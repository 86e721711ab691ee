package app.launcher

/** What the start starts once the launcher may be used (the launcher's router). */
interface RouterStarter {
    fun start()
}
