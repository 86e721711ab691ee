/*
 * CheckItem turns a stored shortcut record into a launchable launcher item and can turn it back
 * into a record. The constructor unpacks the record and parses its newline-separated intent URIs
 * into an Intent array. toData packs the fields back into a record, which withFlags uses to
 * rebuild the item with new flags. Bits of flags decide the pinned, enabled and updated state.
 * onLaunch picks one of five launch paths by launchType (0 to 4); successful paths end with
 * logOpenEvent, and failures are reported or shown as a dialog.
 */
package app.launcher;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.shortcut.NougatShortcutOpException;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

/**
 * Item key type 2 marks these items apart from other AppItem keys; the StoredShortcut interface
 * lets ShortcutRepository persist and re-flag them.
 */
public class CheckItem extends AppItem implements ShortcutRepository.StoredShortcut {

    public final ShortcutIconResolver2 resolver;
    public final String uri;
    public final String intentUris;
    public final Intent[] intents;
    public final String label2;
    public final int launchType;
    public final int flags;
    public final Long userSerial;
    public final boolean persistable;
    public final boolean pinnable;
    public final boolean systemItem;
    public final String shortLabel;
    public final long serial;
    /** Kept to build the same shortcut with other flags (withFlags). */
    public final IconState iconState;

    public CheckItem(ShortcutRecord shortcut, AppInfoBuilder requestManager, ShortcutIconResolver2 resolver, IconState iconState) {
        // Launch type 3 takes its size from iconState and passes a null icon resource id; every
        // other type parses the size from label2 and keeps the record's icon resource.
        super(
                new AppTarget(shortcut.getPackageName(), ((UserProfileManager) requestManager.userProfiles).getUserHandleForSerial(shortcut.getSerial())),
                new ItemKey(shortcut.getId(), 2),
                shortcut.getLabel(),
                shortcut.getCoverArt(),
                (shortcut.getLaunchType() == 3)
                        ? iconState.size
                        : SizeSpec.of(shortcut.getLabel2()),
                (shortcut.getLaunchType() == 3) ? null : shortcut.getIconResId(),
                requestManager
        );

        this.resolver = resolver;
        this.uri = shortcut.getUri();
        this.intentUris = shortcut.getIntentUris();

        Intent[] intents;
        // An empty intentUris string yields an empty array, which launch type 2 later reports as
        // "no intent found".
        if (shortcut.getIntentUris().length() > 0) {

            Iterable<String> intentStrings = StringsKt.split(intentUris, new String[]{"\n"}, false, 0);
            List<Intent> intentList = new ArrayList<>();
            int index = 0;
            for (String intentString : intentStrings) {
                Intent intent;
                try {
                    intent = Intent.parseUri(intentString, 0);
                    // only the first intent of the chain starts a new task
                    if (index == 0) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                } catch (URISyntaxException ignored) {
                    intent = null;
                }
                if (intent != null) {
                    intentList.add(intent);
                }
                index++;
            }
            intents = intentList.toArray(new Intent[0]);
        } else {
            intents = new Intent[0];
        }
        this.intents = intents;

        this.label2 = shortcut.getLabel2();
        this.launchType = shortcut.getLaunchType();
        this.flags = shortcut.getFlags();
        this.userSerial = shortcut.getUserSerial();
        // These three are fixed to true whatever the record holds, so the overrides below always
        // return true.
        this.persistable = true;
        this.pinnable = true;
        this.systemItem = true;
        this.shortLabel = shortcut.getShortLabel();
        this.serial = shortcut.getSerial();
        this.iconState = iconState;
    }

    public final boolean isWidgetType() {
        return launchType == 3;
    }

    public final boolean isPinned2() {
        // Reads bit value 2: flags 3 is pinned, flags 4 is not.
        return (this.flags & 2) == 2;
    }

    @Override
    public final boolean isEnabled() {
        // 40 is 8 + 32, so the item is enabled only when neither bit is set. Flags 2 is enabled,
        // while flags 8 or 32 disables it.
        return (this.flags & 40) == 0;
    }

    /**
     * Whether pinning this shortcut needs the user's confirmation first (LauncherBackgroundTask 3's
     * pin hint): a platform shortcut (launch type 0) not pinned yet, which only the default home
     * app can pin and start.
     */
    public final boolean requiresConfirmation() {
        return this.launchType == 0 && !this.isPinned2();
    }

    public final boolean hasFlagUpdated() {
        // Reads bit value 512 of flags.
        return (this.flags & 512) == 512;
    }

    @Override
    public final boolean isShortcutItem() {
        // Types 3 and 4 are not shortcut items, so performLaunch rejects them.
        return this.launchType == 0 || this.launchType == 1 || this.launchType == 2;
    }

    @Override
    public final boolean isSystemApp() {
        // Mirrors the pinned bit, so pinned shortcuts report themselves as system apps.
        return this.isPinned2();
    }

    @Override
    public Object loadIcon(Context context, boolean avoidRefresh, Continuation tokenBucket) {
        // The pinned bit is passed to the resolver. The icon comes back as an Object through the
        // continuation, in Kotlin suspend style.
        return this.resolver.resolveIcon(this, this.isPinned2(), avoidRefresh, tokenBucket);
    }

    @Override
    public final void onLaunch(PrivateSpaceSettings launchCallbacks, View anchor, ListItem3 component, Bundle bundle) {
        PrivateSpaceSettings context = launchCallbacks;
        // A disabled item never launches or records a launch. A background task holding this item
        // is started on the coroutine scope instead.
        if (!this.isEnabled()) {
            LaunchDefaults.launch$default(context.coroutineScope, null, null, new LauncherBackgroundTask(context, this, null, 28), 3, null);
            return;
        }
        SurveyStepNineteen flowViewModel = context.recorder;
        AppTarget target = this.itemInfo;
        // The launch is recorded before dispatch, so it counts even when the launch below fails.
        flowViewModel.recordLaunch(target);
        ErrorHandlerHost errorHandler = context.errorHandler;
        CoroutineScope coroutineScope = context.coroutineScope;
        BreakerHost breakerHost = context.breakerHost;
        Context androidContext = context.androidContext;
        Destination currentScreen = ((ScreenNavigator) context.navigator.getValue()).getScreen();
        Intent[] intents = this.intents;
        switch (this.launchType) {
            case 0: {
                // Without shortcut support an error is reported and nothing is logged as opened.
                if (!FeatureFlags.supportsShortcuts) {
                    IllegalStateException launchFailedException = new IllegalStateException("Android version to low");
                    ((ErrorReporter) errorHandler).report(null, launchFailedException);
                    return;
                }
                // launched through the shortcut service, animated from the anchor when there is one
                try {
                    ActionConstants actionConstants = context.actionConstants;
                    String pkg = target.packageName;
                    String id = this.uri;
                    // The anchor's bounds become the source rectangle handed to startShortcut.
                    Rect sizeParam = anchor != null ? LazyFactory.getViewBounds(anchor) : null;
                    ActivityOptions activityOptions;
                    if (anchor != null) {
                        int w = anchor.getMeasuredWidth();
                        int h = anchor.getMeasuredHeight();
                        // Scales up from a centred square of the anchor. With w=120 and h=80 the
                        // square is 80×80 starting at x=20, y=0.
                        if (w >= h) {
                            activityOptions = ActivityOptions.makeScaleUpAnimation(anchor, (w - h) / 2, 0, h, h);
                        } else {
                            activityOptions = ActivityOptions.makeScaleUpAnimation(anchor, 0, (h - w) / 2, w, w);
                        }
                    } else {
                        // Without an anchor the start uses a slide-in/slide-out animation instead
                        // of the scale-up.
                        activityOptions = ActivityOptions.makeCustomAnimation(androidContext, R.anim.slide_in_bottom, R.anim.slide_out_top);
                    }

                    // The caller's bundle is replaced by the options built here.
                    bundle = AndroidCompat.copyOptionsBundle(activityOptions);
                    UserHandle userHandle = target.user;
                    // A target without a user falls back to the launcher's own user handle.
                    UserHandle self = userHandle == null ? ((UserProfileManager) context.userProfiles).getMyUserHandle() : userHandle;
                    ((LauncherAppsWrapper) ((ShortcutLauncher) actionConstants).launcherApps).startShortcut(pkg, id, sizeParam, bundle, self);
                    context.logOpenEvent(currentScreen, this, component);
                    return;
                } catch (NougatShortcutOpException launchFailedException) {
                    // A failed start hands the exception to a coroutine task on the scope, and no
                    // open event is logged.
                    LaunchDefaults.launch$default(coroutineScope, null, null, new LauncherSuspendLambda4(context, this, launchFailedException, null, 25), 3, null);
                    return;
                }
            }
            case 1: {
                try {
                    // One intent is started alone. Several are started together as a stack through
                    // startActivities, with only the first carrying NEW_TASK.
                    if (intents.length == 1) {
                        androidContext.startActivity(ArraysKt.first(intents), bundle);
                    } else {
                        androidContext.startActivities(intents, bundle);
                    }
                    context.logOpenEvent(currentScreen, this, component);
                    return;
                } catch (SecurityException failedException) {
                    // a bare CALL intent without the permission asks for the permission instead
                    if (intents.length == 1) {
                        Intent intent = ArraysKt.first(intents);
                        PermissionHolder2 permissionHolder = context.permissionHolder;
                        // The permission path is taken only for one component-less CALL intent,
                        // with both feature flags allowing calls.
                        if (!FeatureFlags.disabled && FeatureFlags.callEnabled && intent.getComponent() == null
                                && Intrinsics.areEqual(intent.getAction(), "android.intent.action.CALL")) {
                            PermissionHolder2 holder = (PermissionHolder2) permissionHolder;
                            // The request runs only when CALL_PHONE is missing and the device has
                            // telephony. Otherwise the failure falls through to the dialog below.
                            if (!holder.hasPermission("android.permission.CALL_PHONE")
                                    && holder.context.getPackageManager().hasSystemFeature("android.hardware.telephony")) {
                                LaunchDefaults.launch$default(coroutineScope, null, null, new CallPermissionTask(context, null, 3), 3, null);
                                return;
                            }
                        }
                    }
                    // Other security failures are logged and open the settings dialog with true.
                    // Any other exception uses false, at the next catch.
                    ErrorLogger.log(failedException);
                    CoreUtils.findEntry(breakerHost, new SettingsDialogAction(this, true, 2));
                    return;
                } catch (Exception dataException) {
                    ErrorLogger.log(dataException);
                    CoreUtils.findEntry(breakerHost, new SettingsDialogAction(this, false, 2));
                    return;
                }
            }
            case 2: {
                // Launch type 2 uses only the first intent.
                if (intents.length == 0) {
                    RuntimeException launchFailedException = new RuntimeException("no intent found");
                    ((ErrorReporter) errorHandler).report(null, launchFailedException);
                    return;
                }

                IntegrationStateProvider integrationState = context.integrationState;
                Intent intent = ArraysKt.first(intents);
                SesameIntegration sesame = (SesameIntegration) integrationState;
                Context integrationContext = sesame.context;
                // The intent is started only while Sesame is connected, after addPackageAuth adds
                // package authorisation to it. logOpenEvent runs in either case.
                if (sesame.isConnected()) {
                    SesameFrontend.addPackageAuth(integrationContext, intent);
                    integrationContext.startActivity(intent);
                }
                context.logOpenEvent(currentScreen, this, component);
                return;
            }
            case 3: {
                ViewHandler tutorialTransition = context.viewHandler;
                // Launch type 3 needs an anchor view for its transition; a null anchor throws
                // instead of launching.
                if (anchor == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                tutorialTransition.handle(this, context, component, anchor);
                return;
            }
            case 4: {
                // Launch type 4 opens the uri field as VIEW data. A failed start is reported
                // rather than logged as opened.
                Intent intent = new Intent("android.intent.action.VIEW");
                Uri uri = Uri.parse(this.uri);
                Intent parsedIntent = intent.setData(uri);

                try {
                    AndroidCompat.startActivityWithAnimation(parsedIntent, androidContext, anchor);
                    context.logOpenEvent(currentScreen, this, component);
                    return;
                } catch (ActivityLaunchFailedException exception) {
                    ((ErrorReporter) errorHandler).report(null, exception);
                    return;
                }
            }
            default:
                // Launch type values outside 0–4 throw, so a record with an unknown type fails on
                // launch rather than silently doing nothing.
                throw new SwitchCaseException(this.launchType);
        }
    }

    @Override
    public final Long getLastModified() {
        return userSerial;
    }

    @Override
    public final boolean isPinned() {
        // isPinned always returns true, unlike isPinned2, which reads the pinned bit.
        return true;
    }

    @Override
    public final boolean isPersistable() {
        return this.persistable;
    }

    @Override
    public final boolean isPinnable() {
        return this.pinnable;
    }

    @Override
    public final boolean isSystemItem() {
        return systemItem;
    }

    public final ShortcutRecord toData() {
        // Argument order must match the ShortcutRecord constructor. profileType and iconResId come
        // from the superclass, so type 3 items write back the null icon id set in the constructor.
        return new ShortcutRecord(
                this.itemKey.id,
                this.itemInfo.packageName,
                this.shortLabel,
                this.serial,
                this.uri,
                this.intentUris,
                this.label,
                this.profileType,
                this.label2,
                this.flags,
                this.launchType,
                this.iconResId,
                this.userSerial
        );
    }

    /** The same shortcut with other flags (ShortcutRepository.createShortcut). */
    @Override
    public final Object withFlags(int flags) {
        // The copy is built with AppInfoBuilder.get() and shares this item's resolver and
        // iconState, so only the flags differ.
        return new CheckItem(toData().withFlags(flags), AppInfoBuilder.get(), this.resolver, this.iconState);
    }

    @Override
    public final void performLaunch(ProfileAppsPresenter presenter, Rect bounds, Bundle startActivityOptions) {
        // Only launch types 0–2 may open app details. Types 3 and 4 throw here.
        if (!isShortcutItem()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        presenter.showAppDetails(itemInfo, shortLabel, bounds, startActivityOptions);
    }

    @Override
    public final String toString() {
        // The label and short label are masked as ***, and only the item key appears in the text.
        return "Sii(l=***, i=" + itemKey + ", si=***)";
    }
}
