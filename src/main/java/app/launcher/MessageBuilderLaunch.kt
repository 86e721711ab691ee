@file:JvmMultifileClass
@file:JvmName("MessageBuilder")

package app.launcher

// Part of MessageBuilder kept in a file of its own: it needs RateActivityHost, which the rest of
// MessageBuilder does not wait for.

import android.content.Intent

suspend fun invokeWithIntent(host: ActivityHost, intent: Intent, requestCode: Int): Any? {
    return (host as RateActivityHost).performLaunch(intent, requestCode, null)
}
