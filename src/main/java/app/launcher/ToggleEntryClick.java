package app.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import dralalio.launcher.R;
import java.io.File;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import kotlin.jvm.functions.Function2;

/**
 * A tap on a countdown list entry (built by ItemViewHolder2): the entry's selection flips, selecting
 * one deselects the others. Moved word for word from PreviewBinder kind 13.
 */
public final class ToggleEntryClick implements Function2 {
    public final Object first;
    public final Object second;

    public ToggleEntryClick(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object owner, Object target) {
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
                CountdownContext countdownContext = (CountdownContext) first;
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) second;
                View view13 = (View) owner;
                ToggleEntry toggleEntry = (ToggleEntry) target;
                // The tap flips the entry: an unselected entry becomes selected, a selected one
                // becomes unselected.
                boolean wasSelected = toggleEntry.selected;
                boolean selected = !wasSelected;
                AnimatorHost animatorHost = countdownContext.animator;
                EntryList entryList = countdownContext.entries;
                ConstraintLayout constraintLayout = (ConstraintLayout) itemViewHolder2.scope;
                ToggleAnimator toggleAnimator = (ToggleAnimator) animatorHost;
                toggleAnimator.setExpanded(constraintLayout, selected);
                ((ClockSource) countdownContext.clock).getClass();
                long now = SystemClock.elapsedRealtime();
                // Only selecting enforces single selection; deselecting leaves other entries as
                // they are. Each change is recorded by adding a fresh unselected copy stamped with
                // the same time rather than mutating the entry.
                if (!wasSelected) {
                    entryList.getClass();
                    // Deselect every other entry that is currently selected.
                    while (index < entryList.size) {
                        // Always true inside the loop, so the NoSuchElementException branch is
                        // never taken.
                        if (index < entryList.size) {
                            ListEntry listEntry = (ListEntry) entryList.get(index);
                            index++;
                            if (listEntry instanceof ToggleEntry) {
                                if (!listEntry.equals(toggleEntry) && ((ToggleEntry) listEntry).selected) {
                                    ToggleEntry toggleEntry2 = (ToggleEntry) listEntry;
                                    ToggleEntry toggleEntry3 = new ToggleEntry(toggleEntry2.id, toggleEntry2.title, toggleEntry2.group, toggleEntry2.tag, toggleEntry2.payload, false, now);
                                    entryList.add(toggleEntry3);
                                }
                            }
                        } else {
                            throw new NoSuchElementException();
                        }
                    }
                }
                // The toggled entry is recorded as a new copy with the flipped state and the same
                // timestamp as the copies above.
                ToggleEntry toggleEntry4 = new ToggleEntry(toggleEntry.id, toggleEntry.title, toggleEntry.group, toggleEntry.tag, toggleEntry.payload, selected, now);
                entryList.add(toggleEntry4);
                // The offset animation runs only when the entry becomes selected. The distance is
                // 20 dp in pixels: at density 2.0 that is 40 px.
                if (!wasSelected) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) itemViewHolder2.body;
                    Context context = countdownContext.context;
                    Resources resources = context.getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    ContextInitializer.animate(0.0f, displayMetrics.density * 20, 10, constraintLayout2, false).setDuration(300);
                }
                return unit;
    }
}
