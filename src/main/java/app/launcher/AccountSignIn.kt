package app.launcher

import android.content.Intent
import com.auth0.android.jwt.JWT
import common.setMessage
import common.setTitleAndOptions
import dralalio.launcher.R
import dralalio.launcher.niagarald.EmailSignInRequestDetails
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl

/*
 * The account's e-mail sign-in on the sign-in holder. SignInHolder.signIn starts it: the method
 * choice (ActionDispatcher4 13), Google (a plain stand-in: unavailable on this device, so it
 * offers the e-mail instead) or the e-mail entry (SwitchLambda2 2, checked by IconPackActionHandler
 * 9); the backend mails a sign-in code for the address (account/email-sign-in) and the "check
 * your inbox" sheet (SwitchLambda 4) opens the mail app. The mail's link (SignInLinkActivity)
 * brings the account and the code back to the "SIGN_IN" sheet (DialogLambda 8), whose work
 * (LaunchFlowContinuation 10) trades them for the account's session (account/sign-in) and shows
 * "signed in as" (DialogLambda 9).
 */

/** Verifies an e-mail address for [method]: asks the method, the address, and has the backend mail the code. */
suspend fun SignInHolder.verifyEmail(method: VerifyMethod) {
    val host = breakerHost
    val choice = host.show { sheet ->
        ActionDispatcher4(13, method).invoke(sheet)
        closeOnPick(sheet)
    }
    val type = choice.options.firstOrNull() as? VerifyMethodType ?: return
    if (type == VerifyMethodType.GOOGLE && !googleUnavailable()) {
        return
    }
    val currentEmail = (method as? VerifyChange)?.currentEmail
    val title = context.getString(
        when (method) {
            is VerifyChange -> R.string.account_change_email
            is VerifyAdd -> R.string.account_add_email
            else -> R.string.account_please_enter_email
        }
    )
    val address = ResultHolder<String>()
    val entered = host.show(SwitchLambda2(title, currentEmail, address, this, AccountAction(method), 2))
    val email = address.value
    if (entered.result != ConfirmResult.POSITIVE || email == null) {
        return
    }
    try {
        requestSignInCode(email)
    } catch (e: dralalio.launcher.util.exception.ServerConnectionException) {
        showAccountError(e)
        return
    }
    emailRequest = EmailSignInRequestDetails(email, System.currentTimeMillis())
    val mailApp = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
    host.show(SwitchLambda(context.getString(R.string.account_open_email_app), email, this, mailApp, 4))
}

/**
 * The method rows are added as rows that keep the sheet open (showPositiveDialog's mask 500); a
 * pick here is the answer, so each row closes the sheet with its method checked.
 */
private fun closeOnPick(sheet: DialogBuilder) {
    for (i in sheet.items.indices) {
        val row = sheet.items[i] as? DialogOptionItem ?: continue
        sheet.items[i] = DialogOptionItem(
            row.title, row.text, row.primaryAction, row.resultType, row.selectionListener, row.sourceType,
            row.minLevel, row.value, row.checked, row.maxLevel, row.comparator, row.enabled, true, row.payload,
        )
    }
}

/** The Google sign-in stand-in: not on this device; true when the user takes the e-mail instead. */
private suspend fun SignInHolder.googleUnavailable(): Boolean =
    breakerHost.show { sheet ->
        val context = sheet.context
        sheet.setTitle(context.getText(R.string.account_signin_with_google_unavailable_dialog_title))
        sheet.setMessage(context.getText(R.string.account_signin_with_google_unavailable_dialog_text), 6)
        sheet.setTitleAndOptions(context.getText(R.string.account_signin_with_google_unavailable_dialog_button), null, true, false, null, 58)
    }.result == ConfirmResult.POSITIVE

/** Asks the backend to mail a sign-in code for [email] (for the signed-in account when there is one). */
private suspend fun SignInHolder.requestSignInCode(email: String) {
    val http = HttpClientHolder(context)
    val url = configureApiUrl(HttpUrl.Builder()).addPathSegment("account").addPathSegment("email-sign-in").build()
    val token = authenticationManager.currentSession()?.token
    val request = buildPostRequest(http, url, buildJsonObject { put("email", email) }, JsonObject.serializer()) {
        if (token != null) authorize(token)
    }
    executeRequest(http, request) { }
}

/**
 * Trades the sign-in link's [accountId] and [code] for the account's session: the backend answers
 * the session's token only for the code it mailed; the session starts and the account is returned.
 */
suspend fun SignInHolder.signInWithCode(accountId: String, code: String): ProLicense2 {
    val http = HttpClientHolder(context)
    val url = configureApiUrl(HttpUrl.Builder()).addPathSegment("account").addPathSegment("sign-in").build()
    val body = buildJsonObject {
        put("accountId", accountId)
        put("code", code)
    }
    // An unreadable answer is a ParseServerResponseException (send), which the sign-in sheet reports.
    val answer = withContext(Dispatchers.IO) { http.send(buildPostRequest(http, url, body, JsonObject.serializer()), JsonObject.serializer()) }
    val token = answer["token"]?.jsonPrimitive?.content
        ?: throw dralalio.launcher.util.exception.ParseServerResponseException("sign-in answer without a token", null)
    authenticationManager.start(token)
    emailRequest = null
    client = null
    return requireNotNull(account)
}

/** The account a session's [token] is for: its id, address and serial are the token's claims. */
fun accountOf(token: String): ProLicense2 {
    val jwt = JWT(token)
    return ProLicense2(UUID.fromString(jwt.subject), jwt.getClaim("email").asString(), jwt.id, PrefsChangeEvent(false, false, false), jwt)
}

/** Shows why an account call failed (the account error sheet). */
suspend fun SignInHolder.showAccountError(error: Throwable) {
    breakerHost.show { sheet ->
        val context = sheet.context
        sheet.setTitle(context.getText(R.string.account_error_title))
        sheet.setMessage(error.message ?: context.getString(R.string.error_unknown), 6)
        sheet.setTitleAndOptions(context.getText(R.string.button_okay), null, false, false, null, 62)
    }
}
