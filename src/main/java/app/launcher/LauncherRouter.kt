package app.launcher

/**
 * The launcher's router: started on a normal start (AppInitializer), or once pending terms are
 * accepted (TermsAcceptanceFlow); [started] tells whether it was (TermsAcceptanceFlow reads it so
 * it starts once). Unsettled: start only records the start; nothing in the code shows what else
 * the original router did (the start navigates to the root itself).
 */
class LauncherRouter : RouterStarter {
    @JvmField var started = false

    override fun start() {
        started = true
    }
}
