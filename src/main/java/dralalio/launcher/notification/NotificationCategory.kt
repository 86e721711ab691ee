package dralalio.launcher.notification

import android.app.Notification

/**
 * A notification's category, by the string the system uses for it ([Notification.category]); the
 * database stores it as [asInt], its position in this list.
 */
enum class NotificationCategory(val asString: String?) {
    NONE(null),
    ALARM(Notification.CATEGORY_ALARM),
    CALL(Notification.CATEGORY_CALL),
    ERROR(Notification.CATEGORY_ERROR),
    MESSAGE(Notification.CATEGORY_MESSAGE),
    PROGRESS(Notification.CATEGORY_PROGRESS),
    PROMO(Notification.CATEGORY_PROMO),
    SERVICE(Notification.CATEGORY_SERVICE),
    STOPWATCH(Notification.CATEGORY_STOPWATCH),
    SYSTEM(Notification.CATEGORY_SYSTEM),
    TRANSPORT(Notification.CATEGORY_TRANSPORT);

    val asInt: Int
        get() = ordinal
}
