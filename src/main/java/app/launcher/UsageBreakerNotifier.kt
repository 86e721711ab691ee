/*
 * Builds and posts a high-priority notification that reports how much leisure time has been used.
 * postUsageBreaker is the entry point: when a feature flag is on it first registers the
 * "usage-breaker" channel, then builds the notification, posts it through the summary notifier,
 * and records a flag and an event on the shared snapshot state. buildUsageNotification turns the
 * usage total into a plural title and names the first used package's app in the text. It also
 * draws the minute count as the small icon and adds the app's icon as the large icon when one
 * loads.
 */
package app.launcher

import kotlin.time.DurationUnit
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap

import dralalio.launcher.R
import dralalio.launcher.text.FontManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The snapshot state is public, so callers can read the flag and event log that each post updates.
 */
class UsageBreakerNotifier @Inject constructor(
    @param:GlobalContext private val context: Context,
    private val notifier: SummaryNotifier,
    private val textSource: IconPackCallback,
    private val timeFormatter: TimeFormatter,
    val state: BreakerSnapshotState,
    private val dispatcher: ProfileAppsPresenter,
    private val userProvider: Marker6,
    private val settings: SettingsStore,
    private val iconLoader: SignOutAction,
) {
    /** The notifier the usage breaker's notification is posted through. */
    val notifications: SummaryNotifier get() = notifier
    
    suspend fun postUsageBreaker(info: LeisureUseInfo, isSuppressed: Boolean) {
        
        // Channel creation is gated by the flag; with it off, posting relies on a "usage-breaker"
        // channel already existing, since the id is set on the notification below.
        if (FeatureFlags.breakerChannelEnabled) {
            val channel = NotificationChannel(
                "usage-breaker",
                context.getString(R.string.usage_breaker),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
                description = context.getString(R.string.usage_breaker_description)
                setShowBadge(false)
                enableVibration(false)
                enableLights(false)
                // Passing null removes the channel's sound, so together with the calls above the
                // channel alerts without vibration, lights or sound.
                setSound(null, null)
            }
            notifier.createChannel(channel)
        }
        
        
        val notification = buildUsageNotification(info, isSuppressed)
        notifier.post(WidgetNotificationKind.USAGE_BREAKER, notification)
        // The flag is set only after post returns, so it is never set if building or posting
        // throws.
        state.flags[UsageFeature.USAGE_BREAKER] = true
        state.events.log(LauncherEvent.USAGE_BREAKER_NO_NOTIFICATIONS, state)
    }
    
    suspend fun buildUsageNotification(info: LeisureUseInfo, isSuppressed: Boolean): Notification {
        val formatter = DurationCalculator()
        val breakerValue = info.totalLeisureUse
        // The formatted result gives both the number that picks the plural form of the title and
        // the text placed in it.
        val formattedTotal = DurationFormatter.formatDuration(formatter, breakerValue, 0, 6)
        val minutesNumeric = DurationMath.convert(breakerValue, DurationUnit.MINUTES).toString()
        
        val builder = NotificationCompatBuilder(context, "usage-breaker")
            .setTitle(
                context.resources.getQuantityString(
                    R.plurals.usage_breaker_notification_title,
                    formattedTotal.value.toInt(),
                    formattedTotal.text
                )
            )
            
        // Only the first package is named; an empty list yields null and leads to the fallback
        // text below.
        val topPackage = info.usedLeisurePackages.firstOrNull()
        val topApp = topPackage?.let {
            val myUser = userProvider.myUserHandle
            // The app name lookup runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                dispatcher.getAppName(it, myUser)
            }
        }
        // A missing app or a null label both fall back to the generic text.
        val message = topApp?.label?.let { label ->
            context.getString(R.string.usage_breaker_notification_text_specific_app, label)
        } ?: context.getString(R.string.usage_breaker_notification_text_fallback)
        
        builder.setText(message)
            .setOngoing(!isSuppressed)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSubText(timeFormatter.formatTime(System.currentTimeMillis()))
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setShowWhen(true)
            
        // The cast requires the injected text source to be a FontManager with a cached font set.
        val snapshot: FontSet? = (textSource as FontManager).cachedFontSet
        val cachedTypeface: Typeface? = snapshot!!.primary.typeface
        val smallIconSize = context.resources.getDimensionPixelSize(R.dimen.small_icon_size)
        
        // The minute count is drawn into a bitmap that serves as the small icon.
        val textIcon = withContext(Dispatchers.IO) {
            Bitmap.createBitmap(smallIconSize, smallIconSize, Bitmap.Config.ARGB_8888).also { bitmap ->
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    typeface = cachedTypeface
                    color = Color.WHITE
                    textAlign = Paint.Align.CENTER
                    textSize = smallIconSize.toFloat()
                }
                val textWidth = paint.measureText(minutesNumeric)
                // Text wider than the icon is scaled down proportionally: for a 24 px icon and a
                // 36 px measured width the size becomes 24 * 24 / 36 = 16.
                if (textWidth > smallIconSize) {
                    paint.textSize = paint.textSize * smallIconSize / textWidth
                }
                // Centers the glyphs vertically; ascent is negative, so with ascent -18 and
                // descent 5 in a 24 px icon the baseline is (24 - 5 + 18) / 2 = 18.5.
                val baseline = (smallIconSize - paint.descent() - paint.ascent()) / 2f
                Canvas(bitmap).drawText(minutesNumeric, smallIconSize / 2f, baseline, paint)
            }
        }
        builder.setSmallIcon(IconCompat.createWithBitmap(textIcon).toIcon(builder.context))
        
        val iconBitmap = if (topApp != null) {
            // A null drawable leaves iconBitmap null, so no large icon is set.
            val drawable = iconLoader.loadIcon(topApp, true)
            drawable?.let { iconDrawable ->
                withContext(Dispatchers.IO) {
                    iconDrawable.toBitmap()
                }
            }
        } else null
        
        if (iconBitmap != null) {
            builder.setLargeIconBitmap(iconBitmap)
        }
        
        return builder
            .setFlag(NotificationCompat.FLAG_ONGOING_EVENT, true)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(false)
            .setLocalOnly(false)
            .setChannelId("usage-breaker")
            .build()
    }
    
    companion object
}
