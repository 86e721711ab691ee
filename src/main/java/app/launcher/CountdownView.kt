package app.launcher

import android.widget.TextView

/** The row of the purchase screen that shows the time left on the offer in [textView]. */
open class CountdownView(@JvmField val textView: TextView)
