package app.launcher

import android.content.Intent
import android.provider.Settings
import android.view.View
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The action button of the purchase error sheet: variant 0 opens the system's date and time
 * settings (a wrong clock failed the purchase), any other variant composes the support mail about
 * the failed purchase.
 */
class ErrorActionClickListener(private val sheet: PurchaseErrorView, private val variant: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (variant == 0) {
            sheet.context.startActivity(Intent(Settings.ACTION_DATE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        sheet.appScope.launch {
            sheet.supportMailer.sendMembershipIssueReport(
                sheet.context,
                view,
                sheet.appListRepository,
                sheet.error,
                null,
                null,
                sheet.launcherRepository,
                KoinJavaComponent.get(ErrorHandlerHost::class.java),
            )
        }
    }
}
