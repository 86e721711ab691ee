package app.launcher

/**
 * A dialog's close callback (DialogBuilder.onSelect gets the dialog and its result); kind picks
 * what closing does. Kind 10: the MIUI gesture navigation dialog, opened from that tip card's
 * "More", has been seen, so the tip's step is done.
 */
class DialogCallback(private val owner: Any?, private val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(dialog: Any?, result: Any?) {
        when (kind) {
            10 -> (owner as OnboardingManager).setFlag(true, 4096L)
            else -> throw IllegalArgumentException("no dialog callback $kind")
        }
    }
}
