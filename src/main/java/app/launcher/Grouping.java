package app.launcher;

import java.util.Collection;
import java.util.Collections;

/**
 * The notifications a notification item is grouped with (NotificationItem.siblings).
 */
public final class Grouping {
    /** An item straight from the listener is grouped with none. */
    public static final Collection DEFAULT = Collections.emptyList();
}
