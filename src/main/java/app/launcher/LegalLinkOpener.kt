package app.launcher

import android.content.Context

/**
 * Opens the privacy policy and the terms of service in the browser; [onOpened] runs once the
 * page was handed to the browser.
 */
class LegalLinkOpener(val privacyPolicyUrl: String, val termsOfServiceUrl: String) {
    fun openPrivacyPolicy(context: Context, onOpened: () -> Unit) {
        ByteArrayFormatter.openUrl(context, privacyPolicyUrl)
        onOpened()
    }

    fun openTermsOfService(context: Context, onOpened: () -> Unit) {
        ByteArrayFormatter.openUrl(context, termsOfServiceUrl)
        onOpened()
    }
}
