package app.launcher

import com.android.billingclient.api.BillingResult

/**
 * A billing result as a log line.
 */
object BillingResultFormatter {
    @JvmStatic
    fun format(result: BillingResult): String =
        "Billing result ${result.responseCode}: ${result.debugMessage}"
}
