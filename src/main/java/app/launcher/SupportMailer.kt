/*
 * Builds a support email about a membership or purchase problem and hands it to an email app.
 * sendMembershipIssueReport fetches purchases from billingWrapper, writes a body with the error's
 * stack trace, device, crash user id, license details and purchases, then calls launchEmailIntent.
 * launchEmailIntent picks the recipient from remoteConfig according to whether proChecker's
 * license is valid. A mail is composed only when the purchase query yields a list; a failed query
 * goes to crashReporter.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.niagarald.LicenseChecker

class SupportMailer(
    val proChecker: Defaults,
    val remoteConfig: RemoteConfigStore,
) {

    /**
     * Returns Unit on every path; a non-null failDismiss centres the mail on that one purchase,
     * otherwise it lists all purchases.
     */
    suspend fun sendMembershipIssueReport(
        context: Context,
        contextOwner: View,
        analytics: Analytics,
        throwable: Exception,
        crossProf: ProLicense2?,
        failDismiss: PlayPurchase?,
        billingWrapper: LauncherRepository,
        crashReporter: ErrorHandlerHost
    ): Any? {
        val purchases = billingWrapper.getPurchases()
        val exceptionOrNull = purchases.exceptionOrNull() as Exception?
        if (exceptionOrNull != null) {
            crashReporter.report(null, exceptionOrNull)
        }
        // With no list, for example after a failed query, the method returns before composing
        // anything, so no email app opens.
        val purchaseList = purchases.getOrNull() as Collection<PurchaseRecord>? ?: return Unit
        val subject = context.getString(R.string.membership_issue_mail_subject)

        val messageBuilder = newBuilder("Hey,\n\n")
        if (failDismiss != null) {
            messageBuilder.append("I can't access my purchased item and get the following error:\n")
        } else {
            messageBuilder.append("I don't have access to my membership and get the following error:\n")
        }

        messageBuilder.append(android.util.Log.getStackTraceString(throwable))
        messageBuilder.append("\n\n")

        LowMemoryCheck.Companion.javaClass
        messageBuilder.append("I'm using Niagara Launcher v1.15.15 on a ${DeviceCheck.getModel()} device which runs Android ${DeviceCheck.getAndroidVersion()}.")
        messageBuilder.append('\n')

        // The cast throws ClassCastException for any other analytics implementation; a missing
        // stored id prints as none.
        val prefs = (analytics as FirebaseAnalyticsTracker).preferences
        val crashUserId = prefs.getString("dralalio.launcher.key.CRASHLYTICS_USER_ID", null)
        messageBuilder.append("My crash user id is ${crashUserId ?: "none"}.")
        messageBuilder.append('\n')

        // Without crossProf both the id line and the source line read none.
        val licenseId = crossProf?.id ?: "none"
        messageBuilder.append("My internal Niagara ID is $licenseId.")
        messageBuilder.append('\n')

        val licenseSource = crossProf?.source ?: "none"
        messageBuilder.append("My Pro license source is $licenseSource.")
        messageBuilder.append("\n\n")

        if (failDismiss != null) {
            messageBuilder.append("My affected Google Play purchase:\n")
            messageBuilder.append(failDismiss.details)
            messageBuilder.append('\n')

            // Keeps every purchase whose token differs from the affected one, so that purchase is
            // not listed twice; entries sharing its token are dropped as well.
            val otherPurchases = ArrayList<PurchaseRecord>()
            for (p in purchaseList) {
                if (p.token != failDismiss.token) {
                    otherPurchases.add(p)
                }
            }

            messageBuilder.append('\n')
            if (otherPurchases.isEmpty()) {
                messageBuilder.append("I don't have any other Google Play purchases.\n")
            } else {
                messageBuilder.append("My other Google Play purchases:\n")
                // Purchases are separated by blank lines, so three purchases give two gaps.
                messageBuilder.append(
                    otherPurchases.joinToString(
                        separator = "\n\n",
                        transform = { it.describe() }
                    )
                )
                messageBuilder.append('\n')
            }
        } else if (purchaseList.isEmpty()) {
            messageBuilder.append("Niagara Launcher could not find any Google Play purchases.\n")
        } else {
            messageBuilder.append("My Google Play purchases:\n")
            messageBuilder.append(
                purchaseList.joinToString(
                    separator = "\n\n",
                    transform = { it.describe() }
                )
            )
            messageBuilder.append('\n')
        }

        launchEmailIntent(context, subject, messageBuilder, contextOwner)

        return Unit
    }

    fun launchEmailIntent(context: Context, subject: String, body: CharSequence, contextOwner: View) {
        val intent = Intent(Intent.ACTION_SENDTO)

        val proEmail = remoteConfig.getString("support_email_pro")
        val fallbackEmail = remoteConfig.getString("support_email")
        val isPro = (proChecker as LicenseChecker).license.isValid
        // The pro address is used only when the license is valid and remote config has one;
        // otherwise the general address, otherwise the bundled resource. For example, a valid
        // license with no pro address falls through to support_email.
        val recipient = proEmail?.takeIf { isPro } ?: fallbackEmail ?: context.getString(R.string.fallback_support_mail_address)

        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps, while the
        // recipient, subject and body travel as extras.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)

        AndroidCompat.startActivityOrShowError(intent, context, contextOwner)
    }
}
