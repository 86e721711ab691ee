/*
 * Represents an installed app activity built from a ShortcutData record. The constructor copies
 * the record's times, flags, profile and category into fields, resolves the user handle from the
 * profile serial, and asks the package manager whether the package has the system flag. Launching
 * uses a lazily built MAIN/LAUNCHER intent for the primary user, or the launcher apps wrapper for
 * other profiles. On failure it either dispatches the item to the uninstaller or shows a toast.
 * Icons load through the shared RequestPipeline, and toInfo turns the item back into a Track.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import kotlin.coroutines.Continuation;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class AppItem2 extends AppItem {
    public final RequestPipeline pipeline;
    public final ComponentInfo component;
    public final int flags;
    public final long installTime;
    public final long updateTime;
    public final long startTime;
    public final long endTime;
    public final long profileId;
    public final boolean hidden;
    public final String label3;
    public final Long lastModified;
    public final Object launchIntent;
    public final int category2;
    public final long priorityBits;
    /** The app came with the system (ApplicationInfo.FLAG_SYSTEM): it can't be uninstalled, only hidden. */
    public final boolean isSystemApp;

    public AppItem2(final ShortcutData shortcut, final AppInfoBuilder support, final RequestPipeline pipeline) {
        // The record's profile serial is turned into a UserHandle by UserProfileManager; the key
        // has kind 0 and the record's id.
        super(
                new AppTarget(shortcut.getPackageName(), ((UserProfileManager) support.userProfiles).getUserHandleForSerial(shortcut.getProfileId())),
                new ItemKey(shortcut.getId(), 0),
                shortcut.getClassName(),
                shortcut.getIconResId(),
                SizeSpec.of(shortcut.getLabel()),
                shortcut.getExtras(),
                support
        );
        this.pipeline = pipeline;
        // The component shares the base item's package and user handle.
        this.component = new ComponentInfo(this.itemInfo, shortcut.getComponentClass());
        this.flags = shortcut.getFlags();
        this.installTime = shortcut.getInstallTime();
        this.updateTime = shortcut.getUpdateTime();
        this.startTime = shortcut.getStartTime();
        this.endTime = shortcut.getEndTime();
        this.profileId = shortcut.getProfileId();
        // Bit 8 of the record's flags marks the item hidden; isSystemItem reports the opposite.
        this.hidden = (shortcut.getFlags() & 8) != 0;
        this.label3 = shortcut.getLabel();
        this.lastModified = shortcut.getLastModifiedLong();
        // The intent is built on first access and then reused; NONE mode skips synchronization, so
        // the first access must not race with another thread.
        this.launchIntent = LazyKt.lazy(LazyThreadSafetyMode.NONE, this::buildLaunchIntent);
        this.category2 = shortcut.getCategory();
        this.priorityBits = shortcut.getPriorityBits();
        this.isSystemApp = isSystemPackage(support.context, shortcut.getPackageName());
    }

    /**
     * Reads ApplicationInfo with no extra flags and tests FLAG_SYSTEM; a NameNotFoundException, as
     * for a package no longer installed, yields false instead of propagating.
     */
    private static boolean isSystemPackage(Context context, String packageName) {
        try {
            return (context.getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Case 5 of the shrinker-merged SwitchProvider, which only this item built.
    private Intent buildLaunchIntent() {
        AppItem2 appItem2 = this;
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        return new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setComponent(appItem2.component.componentName).setFlags(270532608);
    }

    /**
     * Zero bits return 0 at once; otherwise any bit in the first mask wins, so priorityBits =
     * 6305764 | 8847360 returns 1, and only bits solely in the second mask give -1.
     */
    public final int getPriority() {
        if (this.priorityBits != 0L) {
            if ((6305764L & this.priorityBits) != 0L) {
                return 1;
            } else if ((8847360L & this.priorityBits) != 0L) {
                return -1;
            }
        }
        return 0;
    }

    @Override
    public final boolean isEnabled() {
        return (this.flags & 9600) == 0;
    }

    @Override
    public final boolean isSystemApp() {
        return this.isLoadable();
    }

    @Override
    public final boolean isSystemItem() {
        return !this.hidden;
    }

    @Override
    public final Object loadIcon(final Context context, final boolean refresh, final Continuation continuation) {
        // Icon loading is handed to the shared pipeline with this item and the refresh flag; the
        // context argument is not used.
        return this.pipeline.execute(this, refresh, continuation);
    }

    @Override
    public final Long getLastModified() {
        return this.lastModified;
    }

    @Override
    public final void performLaunch(final ProfileAppsPresenter presenter, final Rect bounds, final Bundle options) {
        final String className = this.component.componentName.getClassName();
        presenter.showAppDetails(this.itemInfo, className, bounds, options);
    }

    @Override
    public final boolean isLoadable() {
        // isPinned and isSystemApp both report this value, true only when no bit of mask 768 is
        // set in flags.
        return (this.flags & 768) == 0;
    }

    /**
     * The 0 passed after iconResId is a fixed value, not read from the item.
     */
    public final Track toInfo() {
        final int id = this.itemKey.id;
        final String packageName = this.itemInfo.packageName;
        final String className = this.component.componentName.getClassName();
        Track track;
        track = new Track(
                id,
                packageName,
                className,
                this.profileId,
                this.flags,
                this.category2,
                this.installTime,
                this.updateTime,
                this.startTime,
                this.endTime,
                this.iconResId,
                0,
                this.priorityBits,
                this.label,
                this.profileType,
                this.label3,
                this.lastModified
        );
        return track;
    }

    @Override
    public final void onLaunch(final PrivateSpaceSettings launcher, final View view, final ListItem3 source, final Bundle options) {
        final PrivateSpaceSettings controller = launcher;
        ((SurveyStepNineteen) controller.recorder).recordLaunch(this.itemInfo);
        final Context context = controller.androidContext;
        try {
            final Destination screen = ((ScreenNavigator) controller.navigator.getValue()).getScreen();
            final boolean isPrimaryUser = this.isPrimaryUser;
            Rect viewBounds = null;
            // Primary-user apps start through the cached intent with the tapped view's bounds as
            // source bounds; other profiles start through the launcher apps wrapper with the
            // component's own user handle.
            if (isPrimaryUser) {
                final Intent intent = (Intent) ((Lazy) this.launchIntent).getValue();
                if (view != null) {
                    viewBounds = LazyFactory.getViewBounds(view);
                }
                intent.setSourceBounds(viewBounds);
                context.startActivity(intent, options);
            } else {
                final ProfileAppsPresenter preferencesWriter = controller.preferencesWriter;
                final ComponentInfo component = this.component;
                if (view != null) {
                    viewBounds = LazyFactory.getViewBounds(view);
                }
                ((LauncherAppsWrapper) preferencesWriter.callbacks).startMainActivity(component.componentName, component.user, viewBounds, options);
            }
            // Logged only when the start call returned without throwing.
            controller.logOpenEvent(screen, this, source);
        } catch (final Exception ex) {
            // Any exception from the start path lands here: a non-loadable item launched from a
            // view is dispatched to the uninstaller, otherwise a short toast reports the app as
            // unavailable.
            if (!this.isLoadable() && view != null) {
                CoreUtils.dispatchEvent(controller.uninstaller, this);
            } else {
                Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final boolean isPinned() {
        return this.isLoadable();
    }
}
