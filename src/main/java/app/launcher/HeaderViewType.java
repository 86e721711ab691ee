/*
 * Shared instance of a DateRangeUtil subclass built with view type 15.
 */
package app.launcher;

public final class HeaderViewType extends DateRangeUtil {
    public static final HeaderViewType Instance = new HeaderViewType(15);

    public HeaderViewType(int viewType) {
        super(viewType);
    }
}
