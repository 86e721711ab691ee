/*
 * Handles a tap on one row of an app's details options. The handler takes what it needs from the
 * AppOptionsBuilder it holds as receiver, then acts on the row's OptionType. Checkbox rows only
 * toggle the app's membership in the media set, and only when the color settings report pro. Other
 * rows first log an analytics event for their type and then run the action: a store change, an
 * intent, a task launched on the builder's coroutine scope, or a dialog step handed to the breaker
 * host. Most actions end by telling the ActionOwner the popup is handled, and some return before
 * that call.
 */
package app.launcher;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.util.SwitchCaseException;

import java.io.File;
import java.util.Collections;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;

/**
 * Used as a three-argument function of row item, view holder and clicked view. The constructor
 * arguments pass unchanged to Cancellable.
 */
public final class AppDetailsActionHandler extends Cancellable implements Function3 {
    public AppDetailsActionHandler(int arity, Object payload, Class owner, String name, String signature, int flags, int kind) {
        super(arity, payload, owner, name, signature, flags, kind);
    }

    /**
     * The first argument must be a LayoutTypeItem, the third a View, and the receiver an
     * AppOptionsBuilder, or the casts below throw ClassCastException. The holder is only cast when
     * it is a CheckRowHolder.
     */
    @Override
    public final Object invoke(Object rawItem, Object rawHolder, Object rawView) {
        LayoutTypeItem layoutTypeItem = (LayoutTypeItem) rawItem;
        // Every other value used below is read from this builder once, up front. The handler keeps
        // no state of its own between calls.
        AppOptionsBuilder appOptionsBuilder = (AppOptionsBuilder) this.receiver;
        ActionOwner actionOwner = appOptionsBuilder.owner;
        CoroutineScope coroutineScope = appOptionsBuilder.scope;
        ScreenState parentScreen = appOptionsBuilder.screenState;
        ScreenNavigator navigator = appOptionsBuilder.screenNavigator;
        EventViewModelStore viewModelHolder = navigator.viewModel;
        ErrorHandlerHost sessionState = appOptionsBuilder.errorHandler;
        Context context = appOptionsBuilder.context;
        SharedPreferences sharedPreferences = appOptionsBuilder.preferences;
        StyleCategoryLoader styleCategoryLoader = appOptionsBuilder.styleLoader;
        BreakerHost breakerHost = appOptionsBuilder.launchHost.breakerHost;
        EventDaoProvider eventBus = appOptionsBuilder.eventDaoProvider;
        AppItem appItem = appOptionsBuilder.appItem;
        final View view = (View) rawView;
        OptionType actionType = layoutTypeItem.sortKey;
        // A row that is not expandable does nothing and returns before any analytics or popup
        // notification.
        if (!layoutTypeItem.isExpandable()) {
            return Unit.INSTANCE;
        }
        // Checkbox rows are a separate path. Their only accepted action is MEDIA (the media app
        // switch), and any other action type throws.
        if (rawHolder instanceof CheckRowHolder) {
            // The stored state is set to the opposite of this reading. Example: the box reads
            // true, so the app is removed from mediaItems, the option's checked becomes false, and
            // the row is bound again to show it.
            boolean isChecked = ((CheckRowHolder) rawHolder).checkBox.isChecked();
            if (actionType != OptionType.MEDIA) {
                throw new SwitchCaseException(actionType);
            }
            // The media app change is applied only with pro. Otherwise the pro screen opens and
            // the set is left as it was.
            if (appOptionsBuilder.colorSettings.currentState().isPro) {
                if (isChecked) {
                    ((BatchStore) eventBus).mediaItems.remove(appItem);
                } else {
                    ((BatchStore) eventBus).mediaItems.add(appItem);
                }
                ((MediaOption) layoutTypeItem).checked = !isChecked;
                layoutTypeItem.bind((ItemViewHolder) rawHolder);
            } else {
                ((ProPresenter) appOptionsBuilder.breakerStatus).openProScreen(null, ProOpenSource.DEFAULT);
            }
            // Runs whether the media set changed or the pro screen was opened instead.
            actionOwner.onPopupHandled();
        } else {
            // This first switch only logs events; types it does not list log nothing. Logging runs
            // before the action, so an event is recorded even when the action below throws. Pairs
            // of types share one event, such as 7 and 11 for a favorites add, and 8 and 9 for a
            // shortcut add.
            switch (actionType.ordinal()) {
                case 4:
                    Analytics.logEvent("details_mu_bl_add");
                    break;
                case 5:
                    Analytics.logEvent("details_mu_bl_remove");
                    break;
                case 6:
                    Analytics.logEvent("details_blacklist_remove");
                    break;
                case 7:
                case 11:
                    Analytics.logEvent("details_favorites_add");
                    break;
                case 8:
                case 9:
                    Analytics.logEvent("details_shortcut_add");
                    break;
                case 10:
                    Analytics.logEvent("details_favorites_edit");
                    break;
                case 12:
                    Analytics.logEvent("details_favorites_remove");
                    break;
                case 13:
                    Analytics.logEvent("details_app_info");
                    break;
                case 14:
                    Analytics.logEvent("details_usage_stats");
                    break;
                case 15:
                    Analytics.logEvent("details_add_to_category");
                    break;
                case 16:
                    Analytics.logEvent("details_blacklist_add");
                    break;
                case 18:
                    Analytics.logEvent("details_uninstall");
                    break;
                case 20:
                    Analytics.logEvent("details_media_expanded");
                    break;
            }
            // This second switch performs the action. Its cases must stay in step with the
            // analytics switch above, since both key on the same ordinal.
            switch (actionType.ordinal()) {
                case 1:
                    final String packageName = appItem.itemInfo.packageName;
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(new Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", packageName).build());
                    intent.putExtra("android.intent.extra.REFERRER", new Uri.Builder().scheme("android-app").authority(context.getPackageName()).build());
                    // The error, if any, is shown against the clicked view rather than thrown.
                    AndroidCompat.startActivityOrShowError(intent, context, view);
                    break;
                case 2:
                case 3:
                case 37:
                    // EDIT_PARENT_POP_UP edits the parent item of the enclosing popup, and the
                    // other cases use the screen's current item. The popup to go back to (next) is cleared before
                    // the background task starts.
                    AppItem user = actionType == OptionType.EDIT_PARENT_POP_UP ? ((FolderScreen) parentScreen).parentItem : parentScreen.currentItem();
                    styleCategoryLoader.next = null;
                    // The chosen item is handed to the background task, which runs on the
                    // builder's scope after this method has returned.
                    LaunchDefaults.launch$default(coroutineScope, null, null, new LauncherBackgroundTask(appOptionsBuilder, user, null, 1), 3, null);
                    break;
                case 4:
                    ((BatchStore) eventBus).mostUsedBlacklist.add(appItem);
                    break;
                case 5:
                    ((BatchStore) eventBus).mostUsedBlacklist.remove(appItem);
                    // Ranked again at once, so the app is suggested again (the ranking left it out while it was removed).
                    ((HighUsageTracker) org.koin.java.KoinJavaComponent.get(HighUsageTracker.class)).scheduleNextCheck();
                    break;
                case 6:
                    ((BatchStore) eventBus).blacklist.remove(appItem);
                    break;
                case 7:
                case 11:
                    ((BatchStore) eventBus).favorites.add(appItem);
                    // The app is added to favorites before the screen switches, so the new screen
                    // is built after the store change.
                    styleCategoryLoader.next = null;
                    // The pending screen is built from the six states of the navigator's view
                    // model, in the same order used for case 10 below.
                    navigator.setScreen(new PendingAction(viewModelHolder.rootState, viewModelHolder.contentState, viewModelHolder.headerState, viewModelHolder.footerState, viewModelHolder.panelState, viewModelHolder.overlayState));
                    break;
                case 8:
                    // Returns without notifying the owner. Cases 15, 18/31, 24 and 28 launch the
                    // same task type with a different last argument.
                    LaunchDefaults.launch$default(coroutineScope, null, null, new ItemActionTask(appOptionsBuilder, null, 1), 3, null);
                    return Unit.INSTANCE;
                case 9:
                case 30:
                    LaunchDefaults.launch$default(coroutineScope, null, null, new LauncherBackgroundTask(appOptionsBuilder, layoutTypeItem, null, 3), 3, null);
                    break;
                case 10:
                    styleCategoryLoader.next = null;
                    navigator.setScreen(new PendingAction(viewModelHolder.rootState, viewModelHolder.contentState, viewModelHolder.headerState, viewModelHolder.footerState, viewModelHolder.panelState, viewModelHolder.overlayState));
                    break;
                case 12:
                    ((BatchStore) eventBus).favorites.remove(appItem);
                    break;
                // App info: the launch animation scales up from a centered square of the view. For
                // a view 200 wide and 120 high the square is 120 by 120 and starts at x = (200 -
                // 120) / 2 = 40, y = 0. A taller view is centered on y instead.
                case 13:
                    ProfileAppsPresenter widgetHolder = appOptionsBuilder.launchHost.preferencesWriter;
                    // The view's on-screen bounds go to performLaunch together with the animation
                    // options.
                    Rect rect = ViewBounds.screenRect(view);
                    int measuredWidth = view.getMeasuredWidth();
                    int measuredHeight = view.getMeasuredHeight();
                    appItem.performLaunch(widgetHolder, rect, AndroidCompat.copyOptionsBundle(measuredWidth >= measuredHeight ? ActivityOptions.makeScaleUpAnimation(view, (measuredWidth - measuredHeight) / 2, 0, measuredHeight, measuredHeight) : ActivityOptions.makeScaleUpAnimation(view, 0, (measuredHeight - measuredWidth) / 2, measuredWidth, measuredWidth)));
                    break;
                case 14:
                    // Usage stats is only valid for app items (AppItem2), and any other item type throws.
                    if (appItem instanceof AppItem2) {
                        Context itemContext = appItem.context;
                        // The intent comes from a lazy value and may be null. In that case a short
                        // toast (duration 0) reports an unknown error instead of starting
                        // anything.
                        final Intent statsIntent = (Intent) appItem.usageStatsIntent.getValue();
                        if (statsIntent != null) {
                            AndroidCompat.startActivityOrShowError(statsIntent, itemContext, view);
                        } else {
                            Toast.makeText(itemContext, R.string.error_unknown, 0).show();
                        }
                    } else {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    break;
                case 15:
                    LaunchDefaults.launch$default(coroutineScope, null, null, new ItemActionTask(appOptionsBuilder, null, 0), 3, null);
                    return Unit.INSTANCE;
                case 16:
                case 39:
                    // The dialog step gets the app item and the store, so the change is made by
                    // that step and not here.
                    CoreUtils.findEntry(breakerHost, new DialogStepRunner(19, appItem, eventBus));
                    break;
                case 18:
                case 31:
                    LaunchDefaults.launch$default(coroutineScope, null, null, new ItemActionTask(appOptionsBuilder, null, 2), 3, null);
                    break;
                case 19:
                    // A package is identified by its name together with the user-profile serial
                    // number, so the same app under another profile counts as a separate entry.
                    // The stored serial (only a stored app, AppItem2, is ever not installed): a removed profile's has no user to ask it of.
                    PackageEvent packageEvent = new PackageEvent(appItem.itemInfo.packageName, ((AppItem2) appItem).profileId);
                    KeyValueStore keyValueStore = appOptionsBuilder.keyValueStore;
                    // The refresher gets a one-element set holding just this package event,
                    // together with the key-value store's scope, repository, database and
                    // callbacks.
                    new AppItemRefresher(Collections.singleton(packageEvent), keyValueStore.scope, keyValueStore.repository, keyValueStore.database, keyValueStore.callbacks, 1);
                    break;
                case 21:
                case 38:
                    // The dialog flag is set before the step is handed to the breaker host. The
                    // method then returns without notifying the owner.
                    styleCategoryLoader.dialogPending = true;
                    CoreUtils.findEntry(breakerHost, new CallbackDispatcher(16, appOptionsBuilder));
                    return Unit.INSTANCE;
                case 22:
                case 23:
                    // Both edit types need a ClassSourceRecord; whether it opens in a popup
                    // decides between refreshing the current dialog and building a new one.
                    if (appItem instanceof ClassSourceRecord) {
                        if (((ClassSourceRecord) appItem).opensInPopup()) {
                            // When editing in a popup, the current dialog must be a PopupManager.
                            // Its refresh flag is set instead of a new dialog being opened.
                            CoroutineImpl dialog = styleCategoryLoader.currentDialog();
                            if (dialog instanceof PopupManager) {
                                ((PopupManager) dialog).setHasPendingRefresh(true);
                                actionOwner.onPopupHandled();
                                return Unit.INSTANCE;
                            } else {
                                IllegalStateException illegalStateException = new IllegalStateException("Parent dialog not a popup but " + dialog);
                                ((ErrorReporter) sessionState).report(null, illegalStateException);
                                return Unit.INSTANCE;
                            }
                        } else {
                            // When the item does not open in a popup, a new dialog is built from
                            // the navigator and bound to the host.
                            // The options close, as the new dialog takes their place.
                            actionOwner.onPopupHandled();
                            CoreUtils.bindValue(breakerHost, appOptionsBuilder.contentFactory.createCoordinator(navigator));
                            return Unit.INSTANCE;
                        }
                    } else {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                case 24:
                    if (appItem instanceof ClassSourceRecord) {
                        LaunchDefaults.launch$default(coroutineScope, null, null, new ItemActionTask(appOptionsBuilder, null, 3), 3, null);
                        break;
                    } else {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                case 25:
                    // Cases 25 to 27 each hand the shared preferences to a toggle task with a
                    // different argument, and each returns early.
                    CoreUtils.findEntry(breakerHost, new PreferenceToggleTask(sharedPreferences, 1));
                    return Unit.INSTANCE;
                case 26:
                    CoreUtils.findEntry(breakerHost, new PreferenceToggleTask(sharedPreferences, 0));
                    return Unit.INSTANCE;
                case 27:
                    CoreUtils.findEntry(breakerHost, new PreferenceToggleTask(sharedPreferences, 2));
                    return Unit.INSTANCE;
                case 28:
                    LaunchDefaults.launch$default(coroutineScope, null, null, new ItemActionTask(appOptionsBuilder, null, 4), 3, null);
                    break;
                case 29:
                    LaunchDefaults.launch$default(coroutineScope, null, null, new LauncherBackgroundTask(appOptionsBuilder, null, 4), 3, null);
                    break;
                case 32:
                    // Cases 32 and 33 pass the builder one of the store's two item lists, primary
                    // or secondary.
                    appOptionsBuilder.invoke(((BatchStore) eventBus).primaryItems);
                    break;
                case 33:
                    appOptionsBuilder.invoke(((BatchStore) eventBus).secondaryItems);
                    break;
                case 34:
                    // A missing key reads as 1, so the flag is true only when the stored icon type
                    // is exactly 2.
                    boolean alternateFabIcon = sharedPreferences.getInt("dralalio.launcher.key.FAB_ICON_TYPE", 1) == 2;
                    CoreUtils.findEntry(breakerHost, new SettingsDialogAction(appOptionsBuilder, alternateFabIcon, 1));
                    return Unit.INSTANCE;
                case 35:
                // 43 is the Pro row (LAUNCHER_PRO_SCREEN); the pinned row (35) is no expandable row, so it stops above.
                case 43:
                    ((PromoText) ((Lazy) appOptionsBuilder.mostUsedLazy).getValue()).clickListener.onClick(view);
                    return Unit.INSTANCE;
                case 40:
                    try {
                        // The path comes from the installed application's public source directory.
                        // A package that is no longer installed throws NameNotFoundException.
                        String publicSourceDir = PackageManagerHelper.getApplicationInfo(context.getPackageManager(), appItem.itemInfo.packageName, false).publicSourceDir;
                        File file = new File(publicSourceDir);
                        // The existence check guards the task: only a file that is present is
                        // passed on, and a missing one is reported.
                        if (file.exists()) {
                            LaunchDefaults.launch$default(coroutineScope, null, null, new LauncherBackgroundTask(appOptionsBuilder, file, null, 2), 3, null);
                        } else {
                            IllegalStateException illegalStateException2 = new IllegalStateException("APK file not found");
                            ((ErrorReporter) sessionState).report(null, illegalStateException2);
                        }
                        break;
                    } catch (PackageManager.NameNotFoundException e) {
                        ((ErrorReporter) sessionState).report(null, e);
                        break;
                    }
                case 42:
                    // Settings are opened with the tapped view as the launch origin.
                    SettingsActivity.Companion.launch(context, view);
                    break;
                default:
                    // Any ordinal not listed above throws, even if the analytics switch logged an
                    // event for it.
                    throw new SwitchCaseException(actionType);
            }
            // cases that return early above skip this notification
            actionOwner.onPopupHandled();
        }
        // Every path that does not throw ends here or at an early return, and each returns Unit.
        return Unit.INSTANCE;
    }
}
