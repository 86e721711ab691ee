package app.launcher

import android.content.Context

/** The purchase screen's host for the offer countdown: the context its texts are read from. */
open class CountdownContext(@JvmField val context: Context)
