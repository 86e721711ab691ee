package app.launcher

import android.os.Bundle
import android.view.ViewGroup
import org.koin.java.KoinJavaComponent

/**
 * Opens the sign-in link of the code mail (`dralalio.launcher://sign-in?account=..&code=..`): shows
 * the "SIGN_IN" sheet (DialogLambda 8), which signs in with the link's account and code; the sheet's
 * work closes this screen when it is done. As every launcher screen, it closes at once while the
 * terms are not accepted (BaseActivity).
 */
class SignInLinkActivity : BaseActivity() {
    override fun getActivityType(): ActivityType = ActivityType.NONE

    override fun getRootView(): ViewGroup = findViewById(android.R.id.content)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        // Re-created (turned) while signing in: the first screen's sign-in goes on and shows its answer; its code is used.
        if (savedInstanceState != null) return finish()
        val link = intent?.data
        val accountId = link?.getQueryParameter("account")
        val code = link?.getQueryParameter("code")
        if (accountId == null || code == null) {
            finish()
            return
        }
        val holder = KoinJavaComponent.get<SignInHolder>(SignInHolder::class.java)
        DialogLambda(holder, accountId, code, 8).invoke(DialogBuilder(this))
    }
}
