/*
 * Models a launcher entry that runs an action instead of opening an installed app. The constructor
 * picks a target and a callback, using defaults when bits in defaultsMask are set. Launches go to
 * an optional click handler, and icons load on the IO dispatcher through IconLoadTask. Several
 * base-class flags are answered from fields fixed at construction.
 */
package app.launcher;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public class ActionItem2 extends AppItem {
    public static final ActionItemCompanion Companion;
    public final int actionId;
    public final Function2 callback;
    public final Function4 clickHandler2;
    public final boolean pinned;
    public final boolean isSelectable;
    public final boolean isDraggable;

    public ActionItem2(final AppInfoBuilder support, final int itemId, final String label, final int actionId, final Function2 callback, final Function4 clickHandler2, final int keyId, final boolean pinned, final AppTarget itemInfo, final int defaultsMask) {
        // When bit 0x100 of defaultsMask is set, the passed itemInfo is ignored and a target with
        // a fixed package name on the current user's handle is built instead; the key always has
        // kind 6 and keyId.
        super(((defaultsMask & 0x100) != 0) ? new AppTarget("dralalio.launcher.item_info", ((UserProfileManager)support.userProfiles).getMyUserHandle()) : itemInfo, new ItemKey(keyId, 6), label, WallpaperApiCompanion.defaultIcon, SizeSpec.defaultSize, null, support);
        // bits of defaultsMask select default values for arguments that were left out
        Function2 callback2;
        // Bit 0x10 asks for a default callback: a nonzero actionId gets an ActionCallback for that
        // id, otherwise a GeocoderCheckContinuation is used; without the bit the given callback is
        // kept as is, even when null.
        if ((defaultsMask & 0x10) != 0x0) {
            if (actionId != 0) {
                callback2 = new ActionCallback(actionId, null);
            }
            else {
                callback2 = new GeocoderCheckContinuation(2, 0, null);
            }
        }
        else {
            callback2 = callback;
        }
        this.actionId = actionId;
        this.callback = callback2;
        this.clickHandler2 = clickHandler2;
        this.pinned = pinned;
        // A keyId of 0 makes the item neither selectable nor draggable, so isPersistable and
        // isCached both report false for it.
        this.isSelectable = (keyId != 0);
        this.isDraggable = (keyId != 0);
    }

    @Override
    public final boolean isCached() {
        return this.isDraggable;
    }

    @Override
    public Object invokeSuspend(final EventDaoProvider request, final Continuation continuation) {
        return null;
    }

    @Override
    public Object loadIcon(final Context context, final boolean refresh, final Continuation continuation) {
        // Suspends the caller while IconLoadTask runs on the IO dispatcher, then resumes it
        // through continuation with the task's result.
        return BuildersKt.withContext(Dispatchers.getIO(), new IconLoadTask(this, context, null), continuation);
    }

    @Override
    public final boolean isPersistable() {
        return this.isSelectable;
    }

    @Override
    public boolean isVisible() {
        return this.pinned;
    }

    @Override
    public void onLaunch(final PrivateSpaceSettings launcher, final View view, final ListItem3 listItem3, final Bundle bundle) {
        // Launching is left wholly to the click handler; when it is null the tap has no effect.
        final Function4 clickHandler2 = this.clickHandler2;
        if (clickHandler2 != null) {
            clickHandler2.invoke(this, view, listItem3, bundle);
        }
    }

    static {
        Companion = new ActionItemCompanion();
    }
}
