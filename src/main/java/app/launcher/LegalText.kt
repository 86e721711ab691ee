package app.launcher

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import dralalio.launcher.R

/**
 * The legal line under the accept button: tapping [buttonLabel] agrees to the privacy policy and
 * the terms of service, each a link [linkOpener] opens.
 */
fun buildLegalText(
    context: Context,
    linkOpener: LegalLinkOpener,
    buttonLabel: String,
    onLinkOpened: () -> Unit,
): SpannableStringBuilder {
    val privacyPolicy = context.getString(R.string.terms_privacy_policy)
    val termsOfService = context.getString(R.string.terms_terms_of_service)
    val text = context.getString(R.string.terms_text, buttonLabel, privacyPolicy, termsOfService)
    val builder = SpannableStringBuilder(text)
    val privacyStart = text.indexOf(privacyPolicy)
    val termsStart = text.indexOf(termsOfService)
    builder.setSpan(
        LinkSpan { linkOpener.openPrivacyPolicy(context, onLinkOpened) },
        privacyStart,
        privacyStart + privacyPolicy.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
    )
    builder.setSpan(
        LinkSpan { linkOpener.openTermsOfService(context, onLinkOpened) },
        termsStart,
        termsStart + termsOfService.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
    )
    return builder
}
