/*
 * Models a launcher action item whose label, icon, target package and behaviour are all chosen by
 * one integer action type. The constructor derives the superclass arguments from that type and
 * sets three flags from it. isDraggable and isPinnable simply report two of those flags.
 * invokeSuspend loads content only for type 24. onLaunch branches on the type to navigate, start
 * activities, toggle profile visibility or start coroutine jobs, then logs an open event against
 * the screen that was showing before the action ran.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import org.koin.java.KoinJavaComponent;

public final class AssistActionItem extends ActionItem2 {
    public final int actionType;
    public final boolean isSettingsAction;
    public final boolean showsOnMenu;

    public static final AssistActionItemCompanion Companion = new AssistActionItemCompanion();


    /**
     * The label depends on the type, the context and whether a remote variant is enabled in the
     * store. Type 6 targets the Google search app package and every other type targets the
     * launcher's own item-info package, both under the current user's handle. The type-24 check is
     * handed to the superclass as a boolean.
     */
    public AssistActionItem(RemoteConfigStore store, int actionType, AppInfoBuilder params) {
        super(
                params, 0,
                Companion.buildLabel(actionType, params.context, RemoteVariants.isVariantEnabled(store)),
                Companion.iconResFor(actionType),
                null,
                new DispatchFunction2(2),
                actionType,
                actionType == 24,
                actionType == 6 ? new AppTarget("com.google.android.googlequicksearchbox", ((UserProfileManager)params.userProfiles).getMyUserHandle()) : new AppTarget("dralalio.launcher.item_info", ((UserProfileManager)params.userProfiles).getMyUserHandle()),
                18
        );

        this.actionType = actionType;
        // Only type 24 gets false here, and isDraggable returns this flag, so type-24 items cannot
        // be dragged while every other type can.
        this.showsOnMenu = actionType != 24;
        // Only type 21 gets true here, and isPinnable returns this flag, so the settings action is
        // the only pinnable type.
        this.isSettingsAction = actionType == 21;
    }

    @Override
    public final boolean isDraggable() {
        return showsOnMenu;
    }

    @Override
    public final Object invokeSuspend(EventDaoProvider eventStore, Continuation continuation) {

        if(actionType == 24){
            // Only type 24 loads content: events from the last 14 days (14 × 86,400,000 ms =
            // 1,209,600,000 ms), limited by the value 8.
            // The events are queried from the launcher's event bus (the item registry Koin holds);
            // the feed store handed in keeps feeds, not events.
            Object result = AppUtils.queryWithLimits((EventBus) KoinJavaComponent.get(EventBus.class), 14 *86_400_000L, new Integer(8), null, continuation, 4);

            // A suspended query hands back the COROUTINE_SUSPENDED marker unchanged so the
            // caller's continuation resumes later. Any other result is cast to FeedList, and a
            // non-null result of another type raises ClassCastException.
            if(result == CoroutineSingletons.COROUTINE_SUSPENDED){
                return result;
            } else {
                return (FeedList) result;
            }
        } else {
            // Every type other than 24 has no content to load and yields null.
            return null;
        }
    }

    @Override
    public final boolean isPinnable() {
        return isSettingsAction;
    }

    @Override
    public final void onLaunch(PrivateSpaceSettings host, View view, ListItem3 item, Bundle args) {
        PrivateSpaceSettings privateSpaceSettings = (PrivateSpaceSettings) host;

        Context context = privateSpaceSettings.androidContext;
        CoroutineScope scope = privateSpaceSettings.coroutineScope;
        Lazy<ScreenNavigator> navigatorLazy = privateSpaceSettings.navigator;

        // The screen is read before the switch so the event logged at the end records where the
        // user was, not where the action led; case 1, for example, resets the navigator to root.
        Destination prevScreen = navigatorLazy.getValue().getScreen();

        switch (actionType) {
            case 1 -> {
                navigatorLazy.getValue().resetToRoot();
            }
            case 2 -> {
                Lazy<CalendarWidget> calendarLazy = privateSpaceSettings.calendarLazy;
                calendarLazy.getValue().loadCalendarEvents();
            }
            case 3 -> {
                // The voice command goes through the generic platform action, so any installed
                // handler may answer it, whereas the text assist below is pinned to the Google app
                // package.
                AndroidCompat.startActivityOrShowError(new Intent("android.intent.action.VOICE_COMMAND"), context, view);
            }
            case 4 -> {
                AndroidCompat.startActivityOrShowError(new Intent("com.google.android.googlequicksearchbox.TEXT_ASSIST")
                        .setPackage("com.google.android.googlequicksearchbox"), context, view);
            }
            case 6 -> {
                ComponentName componentName = new ComponentName("com.google.android.googlequicksearchbox", "com.google.android.googlequicksearchbox.SearchActivity");
                Intent launchIntent = new Intent("android.intent.action.MAIN")
                        .addCategory("android.intent.category.LAUNCHER")
                        .setComponent(componentName);
                // Only ActivityLaunchFailedException triggers the store fallback; any other
                // exception from the launch propagates out of onLaunch and skips the logging.
                try {
                    AndroidCompat.startActivityWithAnimation(launchIntent, context, view);
                } catch (ActivityLaunchFailedException e) {
                    // The Google app could not be started: open its store page instead
                    Uri playStoreUri = new Uri.Builder().scheme("market").authority("details")
                            .appendQueryParameter("id", "com.google.android.googlequicksearchbox").build();
                    Intent playStoreIntent = new Intent("android.intent.action.VIEW");
                    playStoreIntent.setData(playStoreUri);
                    // The referrer extra is an android-app URI built from the launcher's own
                    // package name.
                    playStoreIntent.putExtra("android.intent.extra.REFERRER",
                            new Uri.Builder().scheme("android-app").authority(context.getPackageName()).build());
                    AndroidCompat.startActivityOrShowError(playStoreIntent, context, view);
                }
            }
            case 24 -> {
                // dispatchLaunch is only called with a non-null view. Without one, a short
                // unknown-error toast is shown and the open event is still logged.
                if (view != null) {
                    privateSpaceSettings.launchHandler.dispatchLaunch(this, privateSpaceSettings, item, view);
                } else {
                    Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                }
            }
            case 20 -> {
                privateSpaceSettings.presenter.updateState(ProOpenSource.BOTTOM_HSI, true).clickListener.onClick(view);
            }
            case 21 -> {
                SettingsActivity.Companion.openSettings(context, view);
            }
            case 33 -> {
                // When the private space flag is off, type 33 does nothing but is still logged.
                if(FeatureFlags.privateSpaceEnabled){
                    ((LauncherAppsWrapper) privateSpaceSettings.launcherApps).refresh(null);
                }
            }
            case 31 -> {
                // Type 31 hides the private space and type 30 shows it; types 16 and 17 do the
                // same for the work profile.
                privateSpaceSettings.setHidePrivateSpace(true, ProfileType.PRIVATE_SPACE);
            }
            case 30 -> {
                privateSpaceSettings.setHidePrivateSpace(false, ProfileType.PRIVATE_SPACE);
            }
            case 32 -> {
                // Types 32 and 7 start the same task class in the host scope, differing only in
                // the last argument, 1 versus 0. onLaunch logs right away without waiting for the
                // job.
                LaunchDefaults.launch$default(scope, null, null, new CallPermissionTask(privateSpaceSettings, null, 1), 3, null);
            }
            case 7 -> {
                LaunchDefaults.launch$default(scope, null, null, new CallPermissionTask(privateSpaceSettings, null, 0), 3, null);
            }
            case 18 -> {
                // Type 18 always throws, so it never reaches the logging call.
                throw new IllegalArgumentException("Failed requirement.");
            }
            case 16 -> {
                privateSpaceSettings.setHidePrivateSpace(true, ProfileType.WORK);
            }
            case 17 -> {
                privateSpaceSettings.setHidePrivateSpace(false, ProfileType.WORK);
            }
            case 25 -> {
                ScopedActionHandler scopedActionHandler = (ScopedActionHandler) privateSpaceSettings.scopedActionHandler;
                // Type 25 runs its job in the scoped handler's own coroutine scope rather than the
                // host's scope.
                LaunchDefaults.launch$default(scopedActionHandler.coroutineScope, null, null, new ScopedActionJobLambda(scopedActionHandler, view, null, 1), 3, null);
            }
            // Type 90 has no effect beyond the logging that follows the switch.
            case 90 -> {}
            default -> {
                // Any type not listed, for example 5, throws here, so an unexpected type fails
                // loudly instead of being logged as opened.
                throw new SwitchCaseException(actionType);
            }
        }

        // This line is reached after every case that does not throw, including the asynchronous
        // ones whose jobs may still be running.
        privateSpaceSettings.logOpenEvent(prevScreen, this, item);
    }
}
