/*
 * Base for drag and swipe handling of RecyclerView items. Subclasses supply movement flags and
 * react to moves, swipes, selection, release and drawing. The shared code converts direction bits
 * between two forms that depend on layout direction, and computes the auto-scroll step while
 * dragging. The int maxDragScrollPerFrame does three jobs: computeScrollAmount uses it as a pixel
 * cap, hasFlag tests it as a bit set, and toString prints it as four characters when mode is 4. A
 * static helper also deletes an SQLite database file by name.
 */
package app.launcher;

import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.io.File;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ItemTouchCallback {

    public static final ScrollInterpolator DRAG_SCROLL_INTERPOLATOR =
            new ScrollInterpolator(0);

    public static final ScrollInterpolator SETTLE_INTERPOLATOR =
            new ScrollInterpolator(1);

    /**
     * A value of -1 makes computeScrollAmount load the cap from a dimension resource the first
     * time it runs.
     */
    public int maxDragScrollPerFrame;

    public ItemTouchCallback(int mode) {
        this.mode = mode;
    }

    public final int mode;

    public ItemTouchCallback(int newFlags, int mode) {
        this.mode = mode;
        maxDragScrollPerFrame = newFlags;
    }

    public static int convertToRelativeDirection(int flags, int layoutDirection) {
        // Only bits 2 and 3 of each of the low three bytes are converted, and all other bits pass
        // through unchanged. With layoutDirection 0, 4 becomes 16 and 8 becomes 32. Otherwise the
        // pair swaps, so 4 becomes 32 and 8 becomes 16.
        int masked = flags & 0xC0C0C;
        if (masked == 0) {
            return flags;
        }
        int withAbsolute = flags & ~masked;
        if (layoutDirection == 0) {
            return withAbsolute | (masked << 2);
        } else {
            return withAbsolute | ((masked << 1) & ~0xC0C0C) | ((masked << 1) & 0xC0C0C) << 2;
        }
    }

    public static int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // This reverses convertToRelativeDirection on bits 4 and 5 of each byte. With
        // layoutDirection 0, 16 becomes 4 and 32 becomes 8. Otherwise 16 becomes 8 and 32 becomes
        // 4.
        int masked = flags & 0x303030;
        if (masked == 0) {
            return flags;
        }
        int withRelative = flags & ~masked;
        if (layoutDirection == 0) {
            return withRelative | (masked >> 2);
        } else {
            return withRelative | ((masked >> 1) & ~0x303030) | ((masked >> 1) & 0x303030) >> 2;
        }
    }

    public int computeScrollAmount(RecyclerView recyclerView, int screenSize, int drag, long elapsedTime) {
        int view;

        if (maxDragScrollPerFrame == -1) {
            maxDragScrollPerFrame = recyclerView.getResources()
                    .getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        view = maxDragScrollPerFrame;

        int absScreenSize = Math.abs(drag);
        int sign = (int) Math.signum(drag);
        // The drag distance as a share of screenSize is capped at 1 and then eased by the settle
        // interpolator. The time factor grows linearly up to 2000 ms: an elapsedTime of 1000 gives
        // 0.5, and anything past 2000 gives 1.
        float value = absScreenSize * 1.0F / screenSize;
        float min = Math.min(1.0F, value);
        float interpolation = SETTLE_INTERPOLATOR.getInterpolation(min);
        int signedView = sign * view;
        int interpolatedScroll = (int) (signedView * interpolation);

        float scrollDuration = elapsedTime <= 2000L ? elapsedTime / 2000f : 1.0F;
        float scrollInterpolation = DRAG_SCROLL_INTERPOLATOR.getInterpolation(scrollDuration);
        int scrollAmount = (int) (interpolatedScroll * scrollInterpolation);

        // The result is never 0, so every frame scrolls at least one pixel. A drag of 0 falls
        // through to -1.
        if (scrollAmount != 0) {
            return scrollAmount;
        }
        if (drag > 0) {
            return 1;
        }
        return -1;
    }

    public abstract int getMode();

    public abstract void onSwiped(ItemViewHolder viewHolder, int direction, int absoluteDirection) throws IOException;

    public abstract void onMoved(ItemViewHolder viewHolder, int fromPos, int toPos) throws IOException;

    public abstract int getMovementFlags();

    public abstract int getDragDirections();

    public abstract int getSwipeDirections();

    public abstract int getSwipeFlags();

    public abstract void onItemCleared(ItemViewHolder viewHolder) throws IOException;
    public abstract void onItemSelected(ItemViewHolder viewHolder) throws IOException;

    public abstract void onItemReleased(ItemViewHolder viewHolder);

    public abstract void onChildDraw(RecyclerView c, ItemViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive);

    public abstract int getMovementFlagsFor(RecyclerView recyclerView, ItemViewHolder viewHolder);

    public boolean hasFlag(int flag) {
        // Every bit of flag must be set, so a flag of 0 always matches.
        return (maxDragScrollPerFrame & flag) == flag;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 4:
                int mode = maxDragScrollPerFrame;
                // For example, 0x41424344 prints as "ABCD".
                return toFourCharString(mode);
            default:
                return super.toString();
        }
    }

    // Turns each of the four bytes, highest first, into one character
    public static String toFourCharString(int newFlags) {
        char first = (char) (newFlags >> 24 & 255);
        char second = (char) (newFlags >> 16 & 255);
        char third = (char) (newFlags >> 8 & 255);
        char fourth = (char) (newFlags & 255);
        return "" + first + second + third + fourth;
    }

    public static void deleteDatabaseFile(String name) {
        // ":memory:" is matched ignoring case and is never deleted.
        if (!StringsKt.equals(name, ":memory:", true)) {
            int endIndex = name.length() - 1;
            boolean startFound = false;
            int startIndex = 0;
            // skip leading and trailing whitespace to find out whether the name is blank
            while (startIndex <= endIndex) {
                // Characters up to and including the space character count as whitespace, the same
                // test that String.trim uses.
                boolean isWhitespace = Intrinsics.compare(name.charAt(!startFound ? startIndex : endIndex), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        ++startIndex;
                    }
                } else {
                    if (!isWhitespace) {
                        break;
                    }
                    --endIndex;
                }
            }

            // A name that is empty or all whitespace returns without deleting anything.
            if (name.subSequence(startIndex, endIndex + 1).toString().length() == 0) {
                return;
            }
            try {
                SQLiteDatabase.deleteDatabase(new File(name));
            } catch (Exception e) {
                return;
            }
        }
    }
}
