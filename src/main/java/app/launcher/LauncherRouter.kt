package app.launcher

/**
 * The launcher's router: started on a normal start (AppInitializer), or once pending terms are
 * accepted (TermsAcceptanceFlow); [started] tells whether it was.
 */
class LauncherRouter : RouterStarter {
    @JvmField var started = false

    override fun start() {
        started = true
    }
}
