package app.launcher;

import dralalio.launcher.notification.NotificationCategory;

/**
 * Room type converter of the Notification table's category column, stored as
 * NotificationCategory.asInt (the category's position).
 */
public final class CategoryConverter {
    /** The category stored as code. */
    public final NotificationCategory fromCode(int code) {
        return NotificationCategory.getEntries().get(code);
    }

    /** The code a category is stored as. */
    public final int toCode(NotificationCategory category) {
        return category.getAsInt();
    }
}
