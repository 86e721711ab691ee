package common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Receives the broadcasts a [BroadcastHub] hands on. */
interface BroadcastListener {
    fun onBroadcast(intent: Intent, action: String)
}

/**
 * One receiver for the app's system broadcasts: registered for [actions], it hands every broadcast
 * to each of its [receivers], in the order they were added.
 */
class BroadcastHub(context: Context, vararg actions: String) : BroadcastReceiver() {
    @JvmField val receivers = ArrayList<BroadcastListener>()

    init {
        val filter = IntentFilter()
        for (action in actions) filter.addAction(action)
        ContextCompat.registerReceiver(context.applicationContext, this, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        for (receiver in receivers.toList()) receiver.onBroadcast(intent, action)
    }
}
