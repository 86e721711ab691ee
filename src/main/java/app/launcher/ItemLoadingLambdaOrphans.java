/*
 * Runs many small coroutine bodies through one suspend lambda class, whose label chooses the body.
 * A caller builds an ItemLoadingLambda with a label and its captured values; invoke then asks
 * create for a fresh copy bound to the new continuation, and invokeSuspend runs the body that
 * label selects. Each body returns its result directly, with no suspension point, so a lambda runs
 * once from start to end. The bodies load icons and launcher items, query Room DAOs, compare
 * notification lists, parse suggestion XML and send wallpaper or swipe commands. The receiver and
 * captured argument are the only state, and any throwable from a body leaves invokeSuspend
 * unchanged.
 */
package app.launcher;

import androidx.room.util.DBUtil;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.content.pm.PermissionInfo;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.UserHandle;
import android.provider.ContactsContract;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.backup.BackupException;
import dralalio.launcher.backup.BackupFileInfo;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.shortcut.AddItemActivity;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.theming.WallpaperCommands;
import dralalio.launcher.theming.wallpaper.management.WallpaperLibrary;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.exception.DecException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

import kotlinx.serialization.KSerializer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.io.ByteStreamsKt;

/**
 * The bodies of the shrinker-merged ItemLoadingLambda that no live caller builds; ItemLoadingLambda keeps
 * labels 21 (LauncherBackgroundTask's APK copy), 25 (its backup writer) and 26 (ScreenshotHelper's PNG
 * writer). The nested class keeps the first name, so its lines stand word for word.
 */
public final class ItemLoadingLambdaOrphans {
    /**
     * One suspend lambda class shared by twenty-nine coroutine bodies (label 1 is WidgetPreviewTask now); label picks the body in create,
     * invoke and invokeSuspend, and the same number must select matching code in all three. Label 29
     * is served by every default branch, so a new label must get an explicit case in each switch
     * before the default.
     */
    public static final class ItemLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * The object a body works on: the repository, loader or state copied from this lambda, or
         * the scope, activity or reminder passed to invoke for labels 12, 13, 19, 24 and 27. It is
         * not final because create sets it after building the copy for those labels.
         */
        public Object receiver;
        /**
         * The second value a body needs (a query string, item, drawable, list or view), fixed at
         * construction and copied unchanged into every lambda that create builds.
         */
        public final Object capturedArg;
        /**
         * Selects the body; create passes the same label to the copy it builds, so invoke and
         * invokeSuspend on that copy take the matching branches.
         */
        public final int label;

        /**
         * Three-argument form, used by create for labels whose receiver comes from the invoke
         * argument: it leaves receiver null until create assigns it right after.
         */
        public ItemLoadingLambda(Object obj, Continuation continuation, int i) {
            super(2, continuation);
            this.label = i;
            this.capturedArg = obj;
        }

        /**
         * Four-argument form, used where the receiver is fixed when the lambda is first built and
         * create copies it from this instance.
         */
        public ItemLoadingLambda(Object obj, Object obj2, Continuation continuation, int i) {
            super(2, continuation);
            this.label = i;
            this.receiver = obj;
            this.capturedArg = obj2;
        }

        /**
         * Builds a fresh lambda for each run, since a SuspendLambda carries per-run continuation
         * state. Most labels ignore obj and copy both receiver and capturedArg; labels 12, 13, 19,
         * 24 and 27 make obj the receiver instead, because their bodies act on the scope, activity
         * or reminder given to invoke. Any label without its own case builds a label 29 lambda, so
         * its body becomes the badged-icon body.
         */
        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            switch (this.label) {
                case 0:
                    // The casts check the types each body later assumes; a wrongly typed receiver
                    // or argument fails here with a ClassCastException before any body runs.
                    return new ItemLoadingLambda((AddItemActivity) this.receiver, (ShortcutPreviewModel) this.capturedArg, continuation, 0);
                case 2:
                    return new ItemLoadingLambda((LauncherState) this.receiver, (AppItem) this.capturedArg, continuation, 2);
                case 3:
                    return new ItemLoadingLambda((LauncherState) this.receiver, (CheckItem) this.capturedArg, continuation, 3);
                case 4:
                    return new ItemLoadingLambda((VotingResultsSource) this.receiver, (NetworkRequest) this.capturedArg, continuation, 4);
                case 5:
                    return new ItemLoadingLambda((ActionHelper) this.receiver, (Drawable) this.capturedArg, continuation, 5);
                case 6:
                    return new ItemLoadingLambda((ActionHelper) this.receiver, (ProfileAppsPresenter) this.capturedArg, continuation, 6);
                case 7:
                    return new ItemLoadingLambda((EntryRepository) this.receiver, (String) this.capturedArg, continuation, 7);
                case 8:
                    return new ItemLoadingLambda((WallpaperLibrary) this.receiver, (String) this.capturedArg, continuation, 8);
                case 9:
                    return new ItemLoadingLambda((DatabaseHolder) this.receiver, (String) this.capturedArg, continuation, 9);
                case 10:
                    return new ItemLoadingLambda((ViewRotationAnimator) this.receiver, (List) this.capturedArg, continuation, 10);
                case 12: {
                    PagedTileState pagedTileState = (PagedTileState) this.capturedArg;
                    // PagedTileState stays the captured argument; the activity that receives the
                    // wallpaper tap is taken from obj below.
                    ItemLoadingLambda itemLoadingLambda = new ItemLoadingLambda(pagedTileState, continuation, 12);
                    itemLoadingLambda.receiver = obj;
                    return itemLoadingLambda;
                }
                case 13: {
                    SwipeableViewHolder swipeableViewHolder = (SwipeableViewHolder) this.capturedArg;
                    // The swipe target is captured; the activity whose touch listener holds the
                    // swipe helper arrives as obj.
                    ItemLoadingLambda itemLoadingLambda2 = new ItemLoadingLambda(swipeableViewHolder, continuation, 13);
                    itemLoadingLambda2.receiver = obj;
                    return itemLoadingLambda2;
                }
                case 14:
                    return new ItemLoadingLambda((SuggestionSource) this.receiver, (String) this.capturedArg, continuation, 14);
                case 15:
                    return new ItemLoadingLambda((PrefsHolder) this.receiver, (Context) this.capturedArg, continuation, 15);
                case 16:
                    return new ItemLoadingLambda((IconPreviewModel) this.receiver, (AppIconInfo) this.capturedArg, continuation, 16);
                case 17:
                    return new ItemLoadingLambda((ItemRegistry) this.receiver, (AppIconInfo) this.capturedArg, continuation, 17);
                case 18:
                    return new ItemLoadingLambda((CustomIconRepository) this.receiver, (Collection) this.capturedArg, continuation, 18);
                case 19: {
                    ReminderResult reminderResult = (ReminderResult) this.capturedArg;
                    // The reminder to compare against is captured; the reminder under test is the
                    // one passed to invoke.
                    ItemLoadingLambda itemLoadingLambda3 = new ItemLoadingLambda(reminderResult, continuation, 19);
                    itemLoadingLambda3.receiver = obj;
                    return itemLoadingLambda3;
                }
                case 20:
                    return new ItemLoadingLambda((EventDaoProvider) this.receiver, (ProfileInfo) this.capturedArg, continuation, 20);
                case 22:
                    return new ItemLoadingLambda((ResultHolderUtils) this.receiver, (TimeRange) this.capturedArg, continuation, 22);
                case 23:
                    return new ItemLoadingLambda((IconPackCallback) this.receiver, (Function2) this.capturedArg, continuation, 23);
                case 24: {
                    View view = (View) this.capturedArg;
                    // The view is captured for the ripple; the scope passed to invoke becomes the
                    // receiver so the body can launch the animation in it.
                    ItemLoadingLambda itemLoadingLambda5 = new ItemLoadingLambda(view, continuation, 24);
                    itemLoadingLambda5.receiver = obj;
                    return itemLoadingLambda5;
                }
                case 27: {
                    Context context = (BaseActivity) this.capturedArg;
                    // The activity is captured so the body can reach its package manager; the
                    // scope passed in is kept as the receiver.
                    ItemLoadingLambda itemLoadingLambda7 = new ItemLoadingLambda(context, continuation, 27);
                    itemLoadingLambda7.receiver = obj;
                    return itemLoadingLambda7;
                }
                case 28:
                    return new ItemLoadingLambda((WebSuggestionSource) this.receiver, (NetworkRequest) this.capturedArg, continuation, 28);
                default:
                    // Label 29: the badged icon is drawn through the loader's layout data for the
                    // loader's user.
                    return new ItemLoadingLambda((BadgedIconLoader) this.receiver, (BadgedIcon) this.capturedArg, continuation, 29);
            }
        }

        /**
         * Starts one run: obj is the scope (or, for labels 12, 13 and 19, the activity or
         * reminder) and obj2 the continuation. Each case casts obj to the type that label's create
         * expects, builds the copy and runs its body at once.
         */
        @Override
        public final Object invoke(Object obj, Object obj2) {
            switch (this.label) {
                case 0: {
                    CoroutineScope coroutineScope = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda = (ItemLoadingLambda) create(coroutineScope, (Continuation) obj2);
                    // kotlin.Unit.statusCode is passed as the resume value; each body only hands it to
                    // throwOnFailure, so it must not be a failure result.
                    return itemLoadingLambda.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 2: {
                    CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda3 = (ItemLoadingLambda) create(coroutineScope3, (Continuation) obj2);
                    return itemLoadingLambda3.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 3: {
                    CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda4 = (ItemLoadingLambda) create(coroutineScope4, (Continuation) obj2);
                    return itemLoadingLambda4.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 4: {
                    CoroutineScope coroutineScope5 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda5 = (ItemLoadingLambda) create(coroutineScope5, (Continuation) obj2);
                    // Label 4 returns Unit whatever the send returned, so the caller only learns
                    // that the request was made.
                    kotlin.Unit actionKind = kotlin.Unit.statusCode;
                    itemLoadingLambda5.invokeSuspend(actionKind);
                    return actionKind;
                }
                case 5: {
                    CoroutineScope coroutineScope6 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda6 = (ItemLoadingLambda) create(coroutineScope6, (Continuation) obj2);
                    return itemLoadingLambda6.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 6: {
                    CoroutineScope coroutineScope7 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda7 = (ItemLoadingLambda) create(coroutineScope7, (Continuation) obj2);
                    return itemLoadingLambda7.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 7: {
                    CoroutineScope coroutineScope8 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda8 = (ItemLoadingLambda) create(coroutineScope8, (Continuation) obj2);
                    return itemLoadingLambda8.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 8: {
                    CoroutineScope coroutineScope9 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda9 = (ItemLoadingLambda) create(coroutineScope9, (Continuation) obj2);
                    return itemLoadingLambda9.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 9: {
                    CoroutineScope coroutineScope10 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda10 = (ItemLoadingLambda) create(coroutineScope10, (Continuation) obj2);
                    // Label 9 likewise discards the blocking query's result and returns Unit.
                    kotlin.Unit actionKind2 = kotlin.Unit.statusCode;
                    itemLoadingLambda10.invokeSuspend(actionKind2);
                    return actionKind2;
                }
                case 10: {
                    CoroutineScope coroutineScope11 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda11 = (ItemLoadingLambda) create(coroutineScope11, (Continuation) obj2);
                    return itemLoadingLambda11.invokeSuspend(kotlin.Unit.statusCode);
                }
                // Label 11 has no case of its own in create, so the copy built here is a label 29
                // lambda and runs the badged-icon body.
                case 11: {
                    CoroutineScope coroutineScope12 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda12 = (ItemLoadingLambda) create(coroutineScope12, (Continuation) obj2);
                    return itemLoadingLambda12.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 12: {
                    // Labels 12 and 13 are run on an activity rather than a scope; the activity
                    // becomes the copy's receiver.
                    BaseActivity baseActivity = (BaseActivity) obj;
                    ItemLoadingLambda itemLoadingLambda13 = (ItemLoadingLambda) create(baseActivity, (Continuation) obj2);
                    kotlin.Unit actionKind3 = kotlin.Unit.statusCode;
                    // The wallpaper body's own result is dropped and Unit returned in its place.
                    itemLoadingLambda13.invokeSuspend(actionKind3);
                    return actionKind3;
                }
                case 13: {
                    BaseActivity baseActivity2 = (BaseActivity) obj;
                    ItemLoadingLambda itemLoadingLambda14 = (ItemLoadingLambda) create(baseActivity2, (Continuation) obj2);
                    kotlin.Unit actionKind4 = kotlin.Unit.statusCode;
                    // Likewise the swipe body's result is dropped and Unit is returned.
                    itemLoadingLambda14.invokeSuspend(actionKind4);
                    return actionKind4;
                }
                case 14: {
                    CoroutineScope coroutineScope13 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda15 = (ItemLoadingLambda) create(coroutineScope13, (Continuation) obj2);
                    return itemLoadingLambda15.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 15: {
                    CoroutineScope coroutineScope14 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda16 = (ItemLoadingLambda) create(coroutineScope14, (Continuation) obj2);
                    return itemLoadingLambda16.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 16: {
                    CoroutineScope coroutineScope15 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda17 = (ItemLoadingLambda) create(coroutineScope15, (Continuation) obj2);
                    return itemLoadingLambda17.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 17: {
                    CoroutineScope coroutineScope16 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda18 = (ItemLoadingLambda) create(coroutineScope16, (Continuation) obj2);
                    return itemLoadingLambda18.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 18: {
                    CoroutineScope coroutineScope17 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda19 = (ItemLoadingLambda) create(coroutineScope17, (Continuation) obj2);
                    return itemLoadingLambda19.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 19: {
                    // Label 19 is invoked with the reminder to test as its first argument, not a
                    // scope.
                    ReminderResult reminderResult = (ReminderResult) obj;
                    ItemLoadingLambda itemLoadingLambda20 = (ItemLoadingLambda) create(reminderResult, (Continuation) obj2);
                    return itemLoadingLambda20.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 20: {
                    CoroutineScope coroutineScope18 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda21 = (ItemLoadingLambda) create(coroutineScope18, (Continuation) obj2);
                    return itemLoadingLambda21.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 22: {
                    CoroutineScope coroutineScope19 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda23 = (ItemLoadingLambda) create(coroutineScope19, (Continuation) obj2);
                    return itemLoadingLambda23.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 23: {
                    CoroutineScope coroutineScope20 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda24 = (ItemLoadingLambda) create(coroutineScope20, (Continuation) obj2);
                    return itemLoadingLambda24.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 24: {
                    CoroutineScope coroutineScope21 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda25 = (ItemLoadingLambda) create(coroutineScope21, (Continuation) obj2);
                    // The ripple body only launches the animation; Unit is returned without
                    // waiting for it to end.
                    kotlin.Unit actionKind6 = kotlin.Unit.statusCode;
                    itemLoadingLambda25.invokeSuspend(actionKind6);
                    return actionKind6;
                }
                case 27: {
                    CoroutineScope coroutineScope23 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda28 = (ItemLoadingLambda) create(coroutineScope23, (Continuation) obj2);
                    return itemLoadingLambda28.invokeSuspend(kotlin.Unit.statusCode);
                }
                case 28: {
                    CoroutineScope coroutineScope24 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda29 = (ItemLoadingLambda) create(coroutineScope24, (Continuation) obj2);
                    return itemLoadingLambda29.invokeSuspend(kotlin.Unit.statusCode);
                }
                // Label 29 and every label without a case above go through this branch.
                default: {
                    CoroutineScope coroutineScope25 = (CoroutineScope) obj;
                    ItemLoadingLambda itemLoadingLambda30 = (ItemLoadingLambda) create(coroutineScope25, (Continuation) obj2);
                    return itemLoadingLambda30.invokeSuspend(kotlin.Unit.statusCode);
                }
            }
        }

        /**
         * Runs the body for label once and returns its value. Each body first passes obj to
         * throwOnFailure, so a failure result handed in as the resume value is thrown before any
         * work. The result type depends on the label: a drawable, a Boolean, a list, a Pair, Unit
         * or null.
         */
        @Override
        public final Object invokeSuspend(Object obj) {
            try {
                // Shared Unit value returned by the bodies that only cause an effect.
                kotlin.Unit actionKind = kotlin.Unit.statusCode;
                switch (this.label) {
                    case 0: {
                        ResultKt.throwOnFailure(obj);
                        AddItemActivity addItemActivity = (AddItemActivity) this.receiver;
                        int i = AddItemActivity.REQUEST_NONE;
                        // Both providers on the activity are Lazy; getValue creates them on first
                        // use, so this body may be the first to build them.
                        UserProfileManager userProfileManager = (UserProfileManager) ((Lazy) addItemActivity.iconProvider).getValue();
                        ShortcutPreviewModel shortcutPreviewModel = (ShortcutPreviewModel) this.capturedArg;
                        // The user handle comes from the previewed shortcut's item key, so an item
                        // from another profile is drawn for that profile.
                        UserHandle userHandle = userProfileManager.getUserHandle(shortcutPreviewModel.getItemKey());
                        Drawable previewItemIcon = shortcutPreviewModel.getIcon(0);
                        if (previewItemIcon != null) {
                            return AppUtils.createLauncherItem(((LayoutAction) (ValueHolder) ((Lazy) addItemActivity.pinItemProvider).getValue()).getLayoutData(), previewItemIcon, userHandle, false, 4);
                        }
                        // With no preview icon the body yields null instead of a launcher item, so
                        // callers must handle a missing icon.
                        return null;
                    }
                    case 2: {
                        ResultKt.throwOnFailure(obj);
                        LauncherState launcherState = (LauncherState) this.receiver;
                        // A device or profile without a private space gives no handle and the
                        // answer is false at once.
                        UserHandle privateSpaceHandle = ((UserProfileManager) launcherState.userManager).getPrivateSpaceHandle();
                        if (privateSpaceHandle == null) {
                            return Boolean.FALSE;
                        }
                        AppTarget appTarget = new AppTarget(((AppItem) this.capturedArg).itemInfo.user, privateSpaceHandle);
                        // True when the model finds at least one item for this app's user in the
                        // private space; an empty result gives false.
                        return !((LauncherModel) launcherState.model).findItems(appTarget, true).isEmpty();
                    }
                    case 3:
                        ResultKt.throwOnFailure(obj);
                        // Hands the captured item to the state's checker and returns whatever it
                        // reports.
                        return ((ItemCheckerImpl) ((LauncherState) this.receiver).itemChecker).checkItem((CheckItem) this.capturedArg);
                    case 4:
                        ResultKt.throwOnFailure(obj);
                        // Sends the request through the source's HTTP client with its own task
                        // starter; the response is not used.
                        UploadRequestSender.send(((VotingResultsSource) this.receiver).client, (NetworkRequest) this.capturedArg, new TaskStarter(18));
                        return actionKind;
                    case 5:
                        ResultKt.throwOnFailure(obj);
                        // Draws the captured drawable as a launcher item with no user handle, so
                        // no profile badge is chosen from a user.
                        return AppUtils.createLauncherItem(((LayoutAction) ((ActionHelper) this.receiver).sensorHandler).getLayoutData(), (Drawable) this.capturedArg, null, false, 6);
                    case 6: {
                        ResultKt.throwOnFailure(obj);
                        // The selected icon pack is used only if it is itself a
                        // ProfileAppsPresenter; any other pack, or none, falls back to the
                        // captured presenter.
                        IconPack selectedPack = ((IconPackManager) ((ActionHelper) this.receiver).worker).getSelectedPack();
                        ProfileAppsPresenter profileAppsPresenter = selectedPack instanceof ProfileAppsPresenter ? (ProfileAppsPresenter) selectedPack : null;
                        return profileAppsPresenter == null ? (ProfileAppsPresenter) this.capturedArg : profileAppsPresenter;
                    }
                    case 7:
                        ResultKt.throwOnFailure(obj);
                        // Runs the query on the entry DAO's database and blocks until it returns.
                        // The answer is true only for a count of exactly 1: 0, 2 or more all give
                        // false.
                        if (((Number) DBUtil.performBlocking(((EntryRepository) this.receiver).entryDao.database, true, false, new StringQuery((String) this.capturedArg, 1))).intValue() != 1) {
                            return Boolean.FALSE;
                        }
                        return Boolean.TRUE;
                    case 8: {
                        ResultKt.throwOnFailure(obj);
                        // The current wallpaper catalog may be null, for example before one has
                        // loaded; the body then returns null without hashing.
                        WallpaperCatalog wallpaperCatalog = (WallpaperCatalog) ((AppComponent) AppComponents.from(((WallpaperLibrary) this.receiver).context)).wallpaperState.current.getValue();
                        if (wallpaperCatalog != null) {
                            String name = (String) this.capturedArg;
                            WallpaperIndex wallpaperIndex = wallpaperCatalog.index;
                            // The name is hashed in Charsets.UTF_8; the index keys must be
                            // built with the same charset or lookups miss.
                            byte[] bytes = name.getBytes(Charsets.UTF_8);
                            // getInstance can throw NoSuchAlgorithmException, which is checked;
                            // the outer catch rethrows it unchanged.
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                            messageDigest.update(bytes, 0, bytes.length);
                            byte[] hash = messageDigest.digest();
                            // Lookup key is the hex-encoded SHA-256 of the name
                            char[] hex = new char[hash.length * 2];
                            int position = 0;
                            for (int index = 0; index < hash.length; index++) {
                                byte value = hash[index];
                                char[] digits = HexUtils.HEX_DIGITS;
                                // Each byte becomes two digits, high nibble first. For the byte
                                // 0xAB (-85), value >> 4 is -6, and -6 & 0xf is 10; value & 0xf is
                                // 11, so digits 10 and 11 are written. The mask keeps the sign
                                // extension of negative bytes out of the index.
                                hex[position] = digits[value >> 4 & 0xf];
                                hex[position + 1] = digits[value & 0xf];
                                position += 2;
                            }
                            // A 32-byte hash gives a 64-character key; a name with no entry in the
                            // index falls through to null.
                            WallpaperEntry wallpaperEntry = wallpaperIndex.findByHash(new String(hex));
                            if (wallpaperEntry != null) {
                                return new WallpaperItem(wallpaperEntry);
                            }
                        }
                        return null;
                    }
                    case 9:
                        ResultKt.throwOnFailure(obj);
                        // Runs a blocking write on the custom icon DAO's database with the
                        // captured string; the body returns Unit, not the query's result.
                        DBUtil.performBlocking(((Database) ((DatabaseHolder) this.receiver).database).customIconDao().database, false, true, new StringQuery((String) this.capturedArg, 3));
                        return actionKind;
                    case 10: {
                        ResultKt.throwOnFailure(obj);
                        // The notification source's current items are compared with the list
                        // captured when the lambda was built.
                        Object current = ((ViewRotationAnimator) this.receiver).notificationSource.getState().items;
                        List list = (List) current;
                        List list2 = (List) this.capturedArg;
                        // Lists of different sizes skip the element check and always yield a new
                        // pair. Two empty lists end the loop at once and give null.
                        if (list.size() == list2.size()) {
                            // Nothing to report when every notification is unchanged
                            int index = 0;
                            Iterator iterator = list.iterator();
                            while (true) {
                                if (!iterator.hasNext()) {
                                    return null;
                                }
                                Object item = iterator.next();
                                // Elements are matched by position with isSameAs. With three items
                                // each, a mismatch at index 1 breaks out and the pair below is
                                // built.
                                if (!((NotificationItem) item).isSameAs((NotificationItem) list2.get(index))) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // The wrapped list is sized for the current list, or 10 if it is not a
                        // collection whose size is known.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        Iterator iterator2 = list.iterator();
                        while (iterator2.hasNext()) {
                            arrayList.add(new NotificationWrapper((NotificationItem) iterator2.next()));
                        }
                        // Returns the current raw list with its wrapped copy, so the caller gets
                        // both the source value and the wrapped form.
                        return new kotlin.Pair(current, arrayList);
                    }
                    case 12: {
                        BaseActivity baseActivity = (BaseActivity) this.receiver;
                        ResultKt.throwOnFailure(obj);
                        // peekDecorView does not create the decor view, so a window with none yet
                        // gives null and no command is sent.
                        View peekDecorView = baseActivity.getWindow().peekDecorView();
                        IBinder windowToken = peekDecorView != null ? peekDecorView.getWindowToken() : null;
                        if (windowToken != null) {
                            PagedTileState pagedTileState = (PagedTileState) this.capturedArg;
                            ((WallpaperCommands) pagedTileState.providerId).wallpaperManager.sendWallpaperCommand(windowToken, "android.wallpaper.tap", pagedTileState.itemsPerPage.x, pagedTileState.itemsPerPage.y, 0, null);
                        }
                        return actionKind;
                    }
                    case 13: {
                        BaseActivity baseActivity2 = (BaseActivity) this.receiver;
                        ResultKt.throwOnFailure(obj);
                        // Only the home activity has the touch listener; any other activity, or a
                        // home activity whose listener is not set yet, does nothing.
                        HomeActivity homeActivity = baseActivity2 instanceof HomeActivity ? (HomeActivity) baseActivity2 : null;
                        if (homeActivity != null) {
                            CompositeTouchListener compositeTouchListener = homeActivity.touchListener;
                            if (compositeTouchListener != null) {
                                SwipeableViewHolder swipeableViewHolder = (SwipeableViewHolder) this.capturedArg;
                                SwipeTouchHelper swipeHelper = compositeTouchListener.swipeHelper;
                                ItemTouchCallback itemTouchCallback = swipeHelper.callback;
                                RecyclerView recyclerView = swipeHelper.recyclerView;
                                // The swipe starts only when the callback's movement flags, made
                                // relative to the layout direction, have a bit under that mask
                                // set, and the holder's root view is still a direct child of the
                                // helper's recycler view.
                                if ((ItemTouchCallback.convertToRelativeDirection(itemTouchCallback.getAbsoluteMovementFlags(recyclerView, swipeableViewHolder), recyclerView.getLayoutDirection()) & 16711680) != 0 && swipeableViewHolder.rootView.getParent() == swipeHelper.recyclerView) {
                                    VelocityTracker velocityTracker = swipeHelper.velocityTracker;
                                    if (velocityTracker != null) {
                                        velocityTracker.recycle();
                                    }
                                    // A fresh tracker and zero offsets start the swipe's movement
                                    // from nothing, so values from an earlier gesture do not carry
                                    // over.
                                    swipeHelper.velocityTracker = VelocityTracker.obtain();
                                    swipeHelper.dx = 0.0f;
                                    swipeHelper.dy = 0.0f;
                                    swipeHelper.select(swipeableViewHolder, 2);
                                }
                            }
                        }
                        return actionKind;
                    }
                    case 14: {
                        ResultKt.throwOnFailure(obj);
                        // Suggestions are fetched with false first; only when quiet mode is on are
                        // those fetched with true appended after them.
                        List fetchSuggestions = SuggestionSource.fetchSuggestions((SuggestionSource) this.receiver, (String) this.capturedArg, false);
                        return ((UserProfileManager) ((SuggestionSource) this.receiver).userManager).isQuietModeEnabled() ? CollectionsKt.plus(fetchSuggestions, SuggestionSource.fetchSuggestions((SuggestionSource) this.receiver, (String) this.capturedArg, true)) : fetchSuggestions;
                    }
                    case 15: {
                        ResultKt.throwOnFailure(obj);
                        PrefsHolder prefsHolder = (PrefsHolder) this.receiver;
                        // Accent index, colors and profile flags are read once and used for both
                        // the photo fallback and the work badge.
                        int i2 = prefsHolder.accentIndex;
                        ColorProvider colorProvider = prefsHolder.colorProvider;
                        Context context3 = (Context) this.capturedArg;
                        ProfileFlags profileFlags = prefsHolder.profile;
                        Drawable drawable;
                        loadPhoto:
                        {
                            // Work profiles never look up a contact photo and go straight to the
                            // initials icon.
                            if (!profileFlags.isWorkProfile) {
                                String lookupKey = prefsHolder.lookupKey;
                                SuggestionSourceCompanion companion = SuggestionSource.Companion;
                                ContentResolver contentResolver = prefsHolder.context.getContentResolver();
                                companion.getClass();
                                Ref.ObjectRef photoRef = new Ref.ObjectRef();
                                // Reads the contact photo's data15 column through the lookup URI;
                                // the reader stores the bytes in photoRef.element for the decode
                                // below.
                                QueryUtils.query(contentResolver, ContactsContract.Contacts.CONTENT_LOOKUP_URI.buildUpon().appendEncodedPath(lookupKey).appendPath("photo").build(), new String[]{"data15"}, null, new CursorBlobReader(photoRef, 0));
                                Drawable createFromStream = Drawable.createFromStream((ByteArrayInputStream) photoRef.element, null);
                                // A decoded photo skips the initials code; a null decode falls
                                // through to it.
                                if (createFromStream != null) {
                                    drawable = new DrawablePair(createFromStream, null, false, 10);
                                    break loadPhoto;
                                }
                            }
                            AppIconInfo iconInfo = colorProvider.getIconInfo(context3, i2);
                            DrawableSourceCompanion sourceCompanion = DrawableSource.Companion;
                            String displayName = prefsHolder.displayName;
                            sourceCompanion.getClass();
                            // Initials come from the display name; when none can be made, a
                            // circled user icon is drawn in the accent colors.
                            String initials = DrawableSourceCompanion.getInitials(displayName);
                            drawable = initials == null
                                    ? new BadgedIcon(context3.getDrawable(R.drawable.ic_ip_act_user_circled), iconInfo, 0.0f, null, 12)
                                    : DrawableSourceCompanion.getFakeIcon(sourceCompanion, initials, iconInfo, prefsHolder.textStyle, 12);
                        }
                        // Whichever drawable was chosen is drawn as a launcher item with no user
                        // handle.
                        Drawable createLauncherItem = AppUtils.createLauncherItem(((LayoutAction) prefsHolder.iconLoader).getLayoutData(), drawable, null, false, 4);
                        if (profileFlags.isWorkProfile) {
                            // Work profiles get the briefcase badge, scaled to 0.6666667 (two
                            // thirds of the icon), paired with the item.
                            return new LayoutPair(createLauncherItem, new ScaledDrawable(BaseDrawable.wrap(context3.getDrawable(R.drawable.ic_ip_act_briefcase)), colorProvider.getIconInfo(context3, i2), 0.6666667f));
                        }
                        return createLauncherItem;
                    }
                    case 16: {
                        AppIconInfo appIconInfo = (AppIconInfo) this.capturedArg;
                        ResultKt.throwOnFailure(obj);
                        IconPreviewModel iconPreviewModel = (IconPreviewModel) this.receiver;
                        // The package holder supplies the layout data both icons are drawn with.
                        ValueHolder nned = iconPreviewModel.packageUser;
                        String subtitle = iconPreviewModel.subtitle;
                        IconDrawable subtitleIcon;
                        // The subtitle icon is built only when a subtitle exists; otherwise the
                        // pair's second value is null.
                        if (subtitle != null) {
                            DrawableSource subtitleSource = new DrawableSource(subtitle, appIconInfo, null, 52);
                            subtitleIcon = AppUtils.createLauncherItem(((LayoutAction) nned).getLayoutData(), subtitleSource, null, false, 4);
                        } else {
                            subtitleIcon = null;
                        }
                        // The title always gets a fake icon made from the title text.
                        DrawableSource fakeIcon = DrawableSourceCompanion.getFakeIcon(DrawableSource.Companion, iconPreviewModel.title, appIconInfo, iconPreviewModel.receiver, 12);
                        IconDrawable titleIcon = AppUtils.createLauncherItem(((LayoutAction) nned).getLayoutData(), fakeIcon, null, false, 4);
                        return new kotlin.Pair(titleIcon, subtitleIcon);
                    }
                    case 17: {
                        ResultKt.throwOnFailure(obj);
                        // Loads the icon for the captured info's source through the registry's
                        // layout data.
                        LayoutData layoutData = ((LayoutAction) ((ItemRegistry) this.receiver).iconLoader).getLayoutData();
                        IconRequest iconRequest = new IconRequest(((AppIconInfo) this.capturedArg).source);
                        return ((AccountHandler) layoutData).loadIcon(iconRequest, null, false);
                    }
                    case 18: {
                        ResultKt.throwOnFailure(obj);
                        CustomIconRepository repository = (CustomIconRepository) this.receiver;
                        CacheDao customIconDao = repository.customIconDao;
                        Collection collection = (Collection) this.capturedArg;
                        CacheDao customIconDaoImpl = customIconDao;
                        // Selects the id and type of every custom icon whose source is in the
                        // captured collection.
                        StringBuilder queryBuilder = MessageBuilder.newBuilder("\n        SELECT item_id AS id, item_type AS type FROM CustomIcon\n        WHERE source_ippn IN (");
                        // One placeholder is added for each element, since the collection's size
                        // is passed in.
                        QueryUtils.appendPlaceholders(collection.size(), queryBuilder);
                        queryBuilder.append(")").append("\n").append("        ");
                        String sb = queryBuilder.toString();
                        // The rows are read as key values, and the model then loads the matching
                        // items.
                        List items = (List) DBUtil.performBlocking(customIconDaoImpl.database, true, false, new DialogStepRunner(13, sb, collection));
                        return ((LauncherModel) repository.model).loadItems(items, false);
                    }
                    case 19: {
                        ResultKt.throwOnFailure(obj);
                        ReminderResult current = (ReminderResult) this.receiver;
                        ReminderResult reminderResult = (ReminderResult) this.capturedArg;
                        // True only when the current reminder is a ReminderMarker at or before the
                        // captured one: a marker at 100 against 120 gives true, against 130 false,
                        // and any non-marker gives false.
                        return Boolean.valueOf((current instanceof ReminderMarker) && current.timestamp <= reminderResult.timestamp);
                    }
                    case 20:
                        ResultKt.throwOnFailure(obj);
                        ((EventDaoProvider) this.receiver).getClass();
                        // The ValueHolder is taken from the Koin root scope instead of from the
                        // receiver; its layout data draws the captured profile info.
                        return AppUtils.createLauncherItem(((LayoutAction) (ValueHolder) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ValueHolder.class), null, null)).getLayoutData(), (ProfileInfo) this.capturedArg, null, false, 4);
                    case 22:
                        ResultKt.throwOnFailure(obj);
                        // The computed value is wrapped by FailureState.box before it is returned.
                        return FailureState.box(ResultHolderUtils.compute((ResultHolderUtils) this.receiver, (TimeRange) this.capturedArg));
                    case 23:
                        ResultKt.throwOnFailure(obj);
                        // Runs the captured function through the icon pack callback with the given
                        // defaults.
                        return IconPackActions.runAction((IconPackCallback) this.receiver, (Function2) this.capturedArg, false, null, 4);
                    case 24: {
                        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                        ResultKt.throwOnFailure(obj);
                        RippleAnimatorCompanion rippleCompanion = RippleAnimator.Companion;
                        View view = (View) this.capturedArg;
                        // The ripple size is read from the apply button's dimension, so the
                        // animation matches that button.
                        float rippleSize = ErrorLogger.getDimension(view.getContext(), R.dimen.apply_fab_ripple_size);
                        rippleCompanion.getClass();
                        EasingSpec easing = Easings.STANDARD;
                        // Launched on the main dispatcher because it animates a view; the body
                        // returns without waiting for it.
                        LaunchDefaults.launch$default(coroutineScope, Dispatchers.getMain(), null, new RippleAnimationBlock(view, rippleSize, 750L, 2, null), 2, null);
                        return actionKind;
                    }
                    case 27: {
                        CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                        ResultKt.throwOnFailure(obj);
                        Context context = (BaseActivity) this.capturedArg;
                        Object permissionInfo;
                        try {
                            // getPermissionInfo throws when no package defines the permission; the
                            // failure is kept as a ResultFailure in place of a result.
                            permissionInfo = context.getPackageManager().getPermissionInfo("org.microg.gms.EXTENDED_ACCESS", 0);
                        } catch (Throwable e) {
                            permissionInfo = new ResultFailure(e);
                        }
                        PermissionInfo info = (PermissionInfo) (permissionInfo instanceof ResultFailure ? null : permissionInfo);
                        // A failure or a missing package name compares as null and gives false;
                        // true only when the permission's declaring package equals the string
                        // given here.
                        return Intrinsics.areEqual(info != null ? info.packageName : null, "com.google.android.gms");
                    }
                    case 28: {
                        ResultKt.throwOnFailure(obj);
                        // The response is sent through the source's HTTP client and read back as a
                        // string of XML.
                        String response = (String) UploadRequestSender.send(((WebSuggestionSource) this.receiver).httpClient, (NetworkRequest) this.capturedArg, new TaskStarter(27));
                        Object suggestions;
                        try {
                            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                            parser.setInput(new StringReader(response));
                            ArrayList list = new ArrayList<>();
                            suggestions = list;
                            // Event type 1 is END_DOCUMENT and 2 is START_TAG in XmlPullParser, so
                            // each start tag up to the end of the document is checked.
                            while (parser.next() != 1) {
                                if (parser.getEventType() == 2 && Intrinsics.areEqual(parser.getName(), "suggestion")) {
                                    String attributeValue = parser.getAttributeValue(null, "data");
                                    if (attributeValue == null) {
                                        // A suggestion element with no data attribute aborts
                                        // parsing; the catch below then returns an empty list and
                                        // drops the entries already read.
                                        throw new XmlPullParserException("Custom exception: unexpected format");
                                    }
                                    list.add(attributeValue);
                                }
                            }
                        } catch (XmlPullParserException e) {
                            // Only parse-format errors are caught here; an IOException from the
                            // parser leaves through the outer catch.
                            ErrorLogger.log(e, "Format of Google's suggestion API might have changed");
                            suggestions = ImmutableEmptyList.INSTANCE;
                        }
                        return suggestions;
                    }
                    default: {
                        ResultKt.throwOnFailure(obj);
                        BadgedIconLoader badgedIconLoader = (BadgedIconLoader) this.receiver;
                        // Label 29: the badged icon is drawn for the user handle of the loader's
                        // user manager.
                        return AppUtils.createLauncherItem(badgedIconLoader.layoutData, (BadgedIcon) this.capturedArg, ((UserProfileManager) badgedIconLoader.userManager).userHandle, false, 4);
                    }
                }
            } catch (Throwable throwable) {
                // Any throwable, checked ones included, leaves invokeSuspend as it is, without
                // being wrapped.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows checked exceptions unchanged without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            // The unchecked cast is erased, so the original throwable is thrown as it is and the
            // method never returns; its return type only lets the caller write throw.
            throw (T) throwable;
        }
    }
}
