/*
 * Counts down to endTimeMillis and writes an "offer ends in" label to inputView's text view once
 * per second, stopping and returning Unit when the count reaches zero. Calling invoke builds a
 * fresh copy through create and runs invokeSuspend on it. The inner loop lowers a local seconds
 * count after each one-second delay, and the outer loop reads the clock again to set that count.
 */
package app.launcher

import kotlin.time.DurationUnit
import dralalio.launcher.R
import java.text.DecimalFormat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.toDuration
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef

class CountdownRoutine(
    @JvmField val endTimeMillis: Long,
    @JvmField val inputContext: CountdownContext,
    @JvmField val inputView: CountdownView,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any? {

    suspend fun invokeSuspend(result: Any?): Any? {
        val formatter = DecimalFormat("00")
        var holder = IndexCounter()
        var text = ObjectRef<String>()
        // The remaining time is re-read from the clock after every 100 one-second ticks
        while (true) {
            val timer = LongRef()
            // Remaining whole seconds. An end time already in the past is clamped to zero, so the
            // label shows zero once and the routine returns.
            timer.element = (endTimeMillis - System.currentTimeMillis()) / 1000L
            if (timer.element < 0L) {
                timer.element = 0L
            }
            val limit = 100
            for (i in 0 until limit) {
                val seconds = timer.element
                val l1 = seconds % 60
                val total = seconds.toDuration(DurationUnit.SECONDS)
                val l2 = part(total, DurationUnit.MINUTES) % 60
                val l3 = part(total, DurationUnit.HOURS) % 24
                val days = part(total, DurationUnit.DAYS).toInt()

                val s: String
                // Above three days, the label is a pluralized day count followed by HH:MM:SS. The
                // day text is rebuilt only when the day count changes and is kept in text between
                // ticks. At three days or fewer, the days fold into the hours, so 2 days 3 hours
                // shows as "51:..".
                if (days > 3) {
                    if (days != holder.days) {
                        holder.days = days
                        text.element = String.format(inputContext.context.resources.getQuantityString(R.plurals.duration_days_shortest, days), days)
                    }
                    val s1 = formatter.format(l3)
                    val s2 = formatter.format(l2)
                    val s3 = formatter.format(l1)
                    s = appendBoth(StringBuilder().append(text.element).append(" ").append(s1).append(":").append(s2), ":", s3)
                } else {
                    s = formatter.format(l3 + days * 24) + ":" + formatter.format(l2) + ":" + formatter.format(l1)
                }
                inputView.textView.text = inputContext.context.getString(R.string.purchase_pro_offer_ends_in, s)
                // This check comes after the text is set, so the zero value is displayed before
                // the routine returns.
                if (timer.element == 0L) {
                    return Unit
                }
                delay(1000L)
                // Only the local count is lowered here. Any delay overrun builds up until the
                // outer loop reads the clock again.
                timer.element -= 1L
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope): Any? = ((create(scope) as CountdownRoutine).invokeSuspend(Unit) as Any?)

    fun create(value: Any?): CountdownRoutine =
        CountdownRoutine(endTimeMillis, inputContext, inputView, null)
}
