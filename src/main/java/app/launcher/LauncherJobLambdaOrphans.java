/*
 * Runs one of many short coroutine bodies, chosen by caseIndex, that each load, write or compute a
 * single value for a launcher component. The values include icons from packages and icon packs,
 * data store writes, notification records, shortcut lookups, theme presets, billing in-app
 * messages and the cleanup of stale theme files. create builds a new lambda for the same case and
 * copies captured. It either keeps state or, for cases that use a receiver, stores the create
 * argument in state. invoke calls create and then invokeSuspend, returning either the body's
 * result or Unit. No body ever suspends, and any Throwable leaves invokeSuspend unchanged through
 * rethrow.
 */
package app.launcher;

import androidx.room.util.DBUtil;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.NiagaraldRepository;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.shortcut.ShortcutCreationException;
import dralalio.launcher.theming.ThemeFileStore;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.util.exception.ServerConnectionException;

import java.util.Collections;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The cases of the shrinker-merged LauncherJobLambda that no caller in the code constructs (its
 * caller, DeferredValue, builds case 22; ActionDispatcher4Orphans builds case 17 here). caseIndex
 * picks the body, captured holds the value fixed at construction and state holds either a second
 * captured value or the receiver passed to create.
 */
public final class LauncherJobLambdaOrphans extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Selects the body in invokeSuspend and in create, and decides which invoke branch applies. It
	 * is fixed at construction.
	 */
	public final int caseIndex;
	public final Object captured;
	/**
	 * For cases 4, 6, 7, 8, 20, 21 and 28, create fills this with its receiver. For the other
	 * cases it must already be set before create or invokeSuspend runs.
	 */
	public Object state;

	/**
	 * Builds case 21. state stays null until create copies the lambda and stores its receiver
	 * there.
	 */
	public LauncherJobLambdaOrphans(Function2 block, Continuation continuation) {
		super(2, continuation);
		caseIndex = 21;
		captured = (SuspendLambda) block;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		try {
			int index = caseIndex;
			Object obj = Unit.INSTANCE;
			Object result = null;
			Object o2 = captured;
			switch (index) {
				case 0:
					ResultKt.throwOnFailure(o);
					// Looks up the application icon of the captured package name through the
					// step's package manager.
					return ((SurveyStepTwentyNine) state).packageManager.getApplicationIcon((String) o2);
				case 1: {
					ResultKt.throwOnFailure(o);
					SurveyStepTwentyNine surveyStep = (SurveyStepTwentyNine) state;
					// Loads the badged icon's default drawable for the current user handle.
					return IconLoader.loadDefault(surveyStep.iconFactory, (BadgedIcon) o2, ((UserProfileManager) surveyStep.userProfiles).getMyUserHandle(), false, 4);
				}
				case 2: {
					ResultKt.throwOnFailure(o);
					IconPackManager iconPackManager = (IconPackManager) state;
					String s = (String) o2;
					// Resolves the captured key to an icon pack through the manager. The result is
					// returned unchanged.
					return iconPackManager.findPack(s);
				}
				case 3: {
					ResultKt.throwOnFailure(o);
					IconPackResources iconPack = (IconPackResources) state;
					String s = (String) o2;
					int i = 0;
					// A drawable name that is empty or starts with a digit is not looked up. For
					// example, "123abc" leaves i at 0, and the case returns null.
					if (s.length() != 0 && !Character.isDigit(StringsKt.first(s))) {
						try {
							i = iconPack.resources.getIdentifier(s, "drawable", iconPack.packageName);
						} catch (Exception unused) {
						}
					}
					// getIdentifier returns 0 when no drawable has that name, so 0 means the icon
					// is missing. Resources.NotFoundException is swallowed quietly, any other
					// error is logged, and both cases return null.
					if (i != 0) {
						Resources resources = iconPack.resources;
						try {
							return resources.getDrawable(i, null);
						} catch (Resources.NotFoundException unused2) {
						} catch (Exception e) {
							ErrorLogger.log(e);
						}
					}
					return null;
				}
				case 4: {
					CoroutineScope scope = (CoroutineScope) state;
					ResultKt.throwOnFailure(o);
					DelayedTask task = (DelayedTask) o2;
					// Launches the delayed task's body in the receiver scope and stores the job on
					// the task.
					task.job = LaunchDefaults.launch$default(scope, null, null, new DelayedTaskLambda(task, null, 1), 3, null);
					return Unit.INSTANCE;
				}
				case 5: {
					ResultKt.throwOnFailure(o);
					ConfigModel m = (ConfigModel) o2;
					ConfigBuilder builder = new ConfigBuilder();
					builder.model = m;
					// The builder is prepared from the captured model before the payload is built
					// from it. The payload is then written to the data store held in state.
					builder.prepare();
					ConfigPayload payload = new ConfigPayload(builder);
					StoreWriter.write((DataStoreHandle) state, payload, new WriteCallbackLambda(18));
					return Unit.INSTANCE;
				}
				case 6: {
					ResultKt.throwOnFailure(o);
					LaunchContext context = ((CoroutineScope) state).getCoroutineContext();
					BlockingTask task = (BlockingTask) o2;
					try {
						// The Kotlin callee may throw InterruptedException without declaring it.
						if (false) {
							throw (InterruptedException) null;
						}
						InterruptGuard guard = new InterruptGuard();
						// Registers the guard to be told when the scope's job completes, so that
						// cancelling the parent can interrupt this thread during the blocking
						// read.
						guard.completionHandle = JobUtils.invokeOnCompletion(JobUtils.getJob(context), true, guard);
						// Goes on once the guard's state reads 0, 2 or 3. Any other value ends in
						// invalidState.
						while (true) {
							int i2 = InterruptGuard.STATE_UPDATER.get(guard);
							if (i2 == 0) {
								if (InterruptGuard.STATE_UPDATER.compareAndSet(guard, 0, 0)) {
									break;
								}
							} else if (!(i2 == 2 || i2 == 3)) {
								InterruptGuard.invalidState(i2);
								throw null;
							} else {
								break;
							}
						}
						try {
							return BlockingSource.read((BlockingSource) task.source);
						} finally {
							// Clears the interrupt in finally, so an interrupt raised by
							// cancellation does not stay set on the thread after the read.
							guard.clearInterrupt();
						}
					} catch (InterruptedException e2) {
						// An interrupt turns into a CancellationException that keeps the
						// InterruptedException as its cause.
						throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e2);
					}
				}
				case 7: {
					ResultKt.throwOnFailure(o);
					CoroutineScope scope = (CoroutineScope) state;
					LifecycleObserverHolder holder = (LifecycleObserverHolder) o2;
					ObservedLifecycle lifecycle = holder.lifecycle;
					// The holder observes the lifecycle only when its state is at least
					// INITIALIZED. Otherwise the scope's job, if there is one, is cancelled.
					if (lifecycle.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
						lifecycle.addObserver(holder);
					} else {
						LaunchJob job = (LaunchJob) scope.getCoroutineContext().get(JobKeys.JOB);
						if (job != null) {
							job.cancel(null);
						}
					}
					return Unit.INSTANCE;
				}
				case 8: {
					ResultKt.throwOnFailure(o);
					CoroutineScope scope = (CoroutineScope) state;
					throw null;
				}
				case 9: {
					ResultKt.throwOnFailure(o);
					Context context = ((MailIntentHelper) state).context;
					// Picks the label of the button that opens the mail intent. With no resolving
					// activity the label is the okay text. A match value of 0 gives the generic
					// email-app name. Any other match names the resolved app by its label.
					ResolveInfo info = PackageLookup.resolveActivity(context.getPackageManager(), (Intent) o2, false);
					if (info == null) {
						return context.getString(R.string.button_okay);
					} else if (info.match == 0) {
						return context.getString(R.string.button_open_app, context.getString(R.string.email_app));
					} else {
						return context.getString(R.string.button_open_app, info.loadLabel(context.getPackageManager()));
					}
				}
				case 10: {
					ResultKt.throwOnFailure(o);
					// Writes the captured payload to the repository's data store with the same
					// callback as case 5.
					StoreWriter.write(((NiagaraldRepository) state).dataStore, (ConfigPayload) o2, new WriteCallbackLambda(18));
					return Unit.INSTANCE;
				}
				case 11: {
					ResultKt.throwOnFailure(o);
					// Applies the captured user data to the repository in state.
					NiagaraldRepository.applyUserData((NiagaraldRepository) state, (NiagaraldUserData) o2);
					return Unit.INSTANCE;
				}
				case 12: {
					ResultKt.throwOnFailure(o);
					NiagaraldUserDataCompanion companion = NiagaraldUserData.Companion;
					String s = (String) o2;
					ParseOptions s1 = (ParseOptions) state;
					companion.getClass();
					// Parses the captured string with the parse options held in state.
					return NiagaraldUserDataCompanion.parse(s, s1);
				}
				case 14: {
					result = null;
					ResultKt.throwOnFailure(o);
					PostedNotification posted = (PostedNotification) state;
					NotificationListener listener = (NotificationListener) o2;
					// Reading both lazy values here creates them on first use, on the thread this
					// body runs on.
					UserProfiles value = (UserProfiles) ((Lazy) listener.userProfilesLazy).getValue();
					ListenerConfig value2 = (ListenerConfig) ((Lazy) listener.configLazy).getValue();
					StatusBarNotification statusbarNotification = posted.sbn;
					PackageUserKey packageUser = posted.packageUser;
					NotificationContent content = posted.content;
					Notification notification = posted.notification;
					Integer num = posted.importance;
					// A notification without an importance value stops the case with
					// IllegalArgumentException before anything is stored.
					if (num == null) {
						throw new IllegalArgumentException("Required value was null.");
					}
					int flags = 0;
					long userSerialNumber = ((UserProfileManager) value).getSerialNumber(packageUser.user);
					// A serial number of -1 builds no record, so nothing is written.
					if (userSerialNumber != -1) {
						if (posted.ongoing) {
							// Each property of the notification sets its own bit. For example, an
							// ongoing notification that is in a group and has nothing else set
							// gives flags 1 | 2 = 3.
							flags = 0 | 1;
						}
						if (notification.getGroup() != null) {
							flags |= 2;
						}
						// The bubble bit is set only when the feature flag allows bubbles and bit
						// 4096 is set in the notification's flags.
						if (FeatureFlags.bubblesSupported && (notification.flags & 4096) == 4096) {
							flags |= 4;
						}
						if (content.hasPicture) {
							flags |= 8;
						}
						if (posted.silent) {
							flags |= 32;
						}
						if (posted.conversation) {
							flags |= 16;
						}
						if (content.hasActions) {
							flags |= 64;
						}
						if (posted.clearable) {
							flags |= 128;
						}
						if (posted.isMessaging()) {
							flags |= 256;
						}
						// The record keys the notification by the hash code of its status bar key.
						// A missing timeout is stored as 0.
						int hashCode = statusbarNotification.getKey().hashCode();
						long postTime = statusbarNotification.getPostTime();
						long j = notification.when;
						Long l = posted.timeoutAt;
						result = new NotificationRecord(new NotificationEntity(0, hashCode, 0, postTime, j, l != null ? l.longValue() : 0, ((ListenerConfigImpl) value2).sourceId, content.color, content.visibility, num.intValue(), posted.category, flags), new NotificationSourceEntity(0, userSerialNumber, packageUser.packageName, posted.getChannelId(), content.title, content.text != null ? content.text.toString() : null));
					}
					if (result != null) {
						try {
							NotificationDao dao = ((Database) ((Lazy) listener.databaseLazy).getValue()).notificationDao();
							// The record is written in a blocking database call. An SQLException
							// is logged and the case still returns Unit.
							DBUtil.performBlocking(dao.db, false, true, new ActionDispatcher2(10, dao, result));
						} catch (SQLException e5) {
							ErrorLogger.log(e5);
						}
					}
					return Unit.INSTANCE;
				}
				case 15:
					ResultKt.throwOnFailure(o);
					// Loads the badged icon's default drawable with no user handle, using the icon
					// provider's factory.
					return IconLoader.loadDefault(((IconProvider) ((AppDetailsRepository) state).iconProvider).getIconFactory(), (BadgedIcon) o2, null, false, 6);
				case 16: {
					AppDetailsRepository repository = (AppDetailsRepository) state;
					ResultKt.throwOnFailure(o);
					try {
						// Loads the label and icon of the named permission group. An unknown group
						// gives a null icon with the label "???".
						PackageItemInfo permissionGroupInfo = repository.packageManager.getPermissionGroupInfo((String) o2, 128);
						CharSequence loadLabel = permissionGroupInfo.loadLabel(repository.packageManager);
						Drawable loadIcon = permissionGroupInfo.loadIcon(repository.packageManager);
						return new LabeledIcon(loadIcon, loadLabel);
					} catch (PackageManager.NameNotFoundException unused3) {
						return new LabeledIcon(null, "???");
					}
				}
				case 17: {
					ResultKt.throwOnFailure(o);
					ListState listState = (ListState) state;
					List list = (List) o2;
					// The listeners receive the raw list passed in, not the transformed items
					// stored on the state. They are called from the last one to the first.
					listState.items = listState.transform(list);
					ArrayList listeners = listState.listeners.list;
					for (int i3 = listeners.size() - 1; i3 >= 0; i3--) {
						((ListListener) listeners.get(i3)).onChanged(list);
					}
					return Unit.INSTANCE;
				}
				case 18: {
					ResultKt.throwOnFailure(o);
					EntryStore store = ((ItemRepository) state).store;
					ItemDescriptor v = (ItemDescriptor) o2;
					// Looks up the descriptor in the repository's entry store and returns whatever
					// the store finds.
					return ((EntryStoreImpl) store).find(v);
				}
				case 19:
					ResultKt.throwOnFailure(o);
					// Resolves the reference against the repository's source.
					return ItemResolver.resolve(((ItemRepository) state).source, (ItemRef) o2, 6);
				case 20: {
					BaseActivity activity = (BaseActivity) state;
					ResultKt.throwOnFailure(o);
					BillingClientWrapper wrapper = (BillingClientWrapper) ((BillingManager) o2).client;
					HashSet set = new HashSet();
					set.add(2);
					// Category 2 is the only category sent with the in-app message request.
					List list = Collections.unmodifiableList(new ArrayList(set));
					ArrayList list1 = new ArrayList(list);
					BillingConnection connection = wrapper.connection;
					BillingCallbackLambda callback = new BillingCallbackLambda(4);
					// When the connection is not ready, or in-app messaging is not supported, no
					// request is sent and the case returns Unit.
					if (!connection.isReady()) {
						int logLevel = BillingLogger.level;
						Log.isLoggable("BillingClient", 5);
						BillingResultValue billingResult = BillingResults.DEFAULT;
					} else if (!connection.inAppMessagingSupported) {
						int logLevel = BillingLogger.level;
						Log.isLoggable("BillingClient", 5);
						BillingResultValue billingResult = BillingResults.DEFAULT;
					} else {
						Handler handler = connection.uiHandler;
						View view = activity.findViewById(android.R.id.content);
						IBinder windowToken = view.getWindowToken();
						Rect rect = new Rect();
						// The bounds of the content view and its window token go into the request
						// bundle, so the message can be placed over this activity.
						view.getGlobalVisibleRect(rect);
						Bundle bundle = new Bundle();
						bundle.putBinder("KEY_WINDOW_TOKEN", windowToken);
						bundle.putInt("KEY_DIMEN_LEFT", rect.left);
						bundle.putInt("KEY_DIMEN_TOP", rect.top);
						bundle.putInt("KEY_DIMEN_RIGHT", rect.right);
						bundle.putInt("KEY_DIMEN_BOTTOM", rect.bottom);
						bundle.putString("playBillingLibraryVersion", connection.libraryVersion);
						bundle.putIntegerArrayList("KEY_CATEGORY_IDS", list1);
						ResultReceiverAdapter receiver = new ResultReceiverAdapter(handler, callback, 1);
						// The request runs on the connection's service executor with a 5000 ms
						// timeout, and the receiver reports on the connection's UI handler.
						BillingConnection.executeAsync(new InAppMessageTask(connection, bundle, activity, receiver), 5000, null, handler, connection.getServiceExecutor());
						BillingResultValue billingResult = BillingResults.DEFAULT;
					}
					return Unit.INSTANCE;
				}
				case 21: {
					ResultKt.throwOnFailure(o);
					ContextDispatcher dispatcher = (ContextDispatcher) ((CoroutineScope) state).getCoroutineContext().get(DispatcherKeys.DISPATCHER);
					CompletableResult completable = CompletableResults.create();
					CompletingLambda block = new CompletingLambda(completable, (Function2) (SuspendLambda) o2, null);
					// Starts the captured block on the receiver scope's dispatcher. The block
					// completes completable with its result.
					CoroutineBuilders.startWith(4, dispatcher, StartModes.DEFAULT_MODE, block);
					while (true) {
						// While the result is still pending, this waits for it with runBlocking on
						// the same dispatcher. An InterruptedException is swallowed and the loop
						// tries again, so this case returns only once a value is available.
						if (!completable.isCompleted()) {
							try {
								// The Kotlin callee may throw InterruptedException without declaring it.
								if (false) {
									throw (InterruptedException) null;
								}
								obj = BuildersKt.runBlocking(dispatcher, new AwaitLambda(completable, null, 29));
								break;
							} catch (InterruptedException unused4) {
							}
						} else {
							obj = completable.getCompleted();
							break;
						}
					}
					return obj;
				}
				case 23: {
					ResultKt.throwOnFailure(o);
					SesameShortcutItem item = (SesameShortcutItem) state;
					SesameShortcut shortcut = item.shortcut;
					String str = shortcut.type;
					// Switches on the string hash first and then confirms with equals. A type that
					// matches neither case falls through to the general icon path below.
					switch (str.hashCode()) {
						case 1197722116:
							if (str.equals("suggestion")) {
								SuggestionIconCompanion companion = SuggestionIcon.Companion;
								Context context2 = (Context) o2;
								companion.getClass();
								// A suggestion shortcut always gets the suggestion icon built for
								// the captured context.
								return SuggestionIconCompanion.create(context2);
							}
							break;
						case 172200437:
							if (str.equals("quickSearch")) {
								String packageName = shortcut.packageName;
								BitmapIconDrawable icon = null;
								if (packageName != null) {
									String componentName = shortcut.componentName;
									String className = null;
									if (componentName != null) {
										// A component string that cannot be parsed leaves
										// className null, so only the package-wide lookup runs.
										ComponentName unflattenFromString = ComponentName.unflattenFromString(componentName);
										if (unflattenFromString != null) {
											className = unflattenFromString.getClassName();
										}
									}
									UpdateIconHelperWrapper helper = item.iconCache.getHelper();
									long l2 = ((UserProfileManager) item.userProfiles).mySerialNumber;
									byte[] bArr = (byte[]) DBUtil.performBlocking(helper.db, true, false, new DbQueryLambda(1, l2, packageName, className));
									// When nothing is stored for this class, the lookup is retried
									// with a null class name, but only if a class name was given.
									// This falls back to an entry for the whole package.
									byte[] bArr2 = bArr == null ? className == null ? null : (byte[]) DBUtil.performBlocking(helper.db, true, false, new DbQueryLambda(1, l2, packageName, (String) null)) : bArr;
									if (bArr2 != null && bArr2.length != 0) {
										Bitmap bitmap = null;
										try {
											// Bytes that cannot be decoded leave bitmap null. The
											// case then falls through to the general icon path
											// instead of failing.
											bitmap = BitmapFactory.decodeByteArray(bArr2, 0, bArr2.length, null);
										} catch (IllegalArgumentException unused5) {
										}
										if (bitmap != null) {
											icon = new BitmapIconDrawable(bitmap);
										}
									}
								}
								if (icon != null) {
									return icon;
								}
							}
							break;
					}
					// The general path resolves a drawable from the icon URI, label and package.
					// It then wraps that drawable with the owner's user handle and the
					// themed-icons setting.
					Drawable drawable = item.iconResolver.resolveIcon(shortcut.iconUri, shortcut.plainLabel, shortcut.packageName);
					IconFactory factory = ((IconProvider) item.iconProvider).getIconFactory();
					UserHandle userHandle2 = item.owner.user;
					boolean z2 = ((IconSettings) item.iconSettings).themedIcons;
					return ((IconFactoryImpl) factory).createIcon(drawable, userHandle2, z2);
				}
				case 24:
					ResultKt.throwOnFailure(o);
					// Resolves the descriptor against the shortcut repository.
					return ItemResolver.resolve((ShortcutRepository) state, (ItemRef) (ItemDescriptor) o2, 4);
				case 25: {
					ShortcutRepository repository = (ShortcutRepository) state;
					ShortcutRequest request = (ShortcutRequest) o2;
					ResultKt.throwOnFailure(o);
					ShortcutEntity entity;
					try {
						// Looks up the stored shortcut by package, shortcut id and user serial in
						// a blocking query.
						entity = (ShortcutEntity) DBUtil.performBlocking(repository.dao.db, true, false, new DbQueryLambda(request.getPackageName(), request.getShortcutId(), request.getUserSerial(), repository.dao, 6));
					} catch (SQLException e6) {
						// A database error surfaces as ShortcutCreationException with the
						// SQLException as its cause. A missing row surfaces as "Shortcut not
						// found".
						throw new ShortcutCreationException((String) null, e6, 1);
					}
					if (entity == null) {
						throw new ShortcutCreationException("Shortcut not found", null, 2);
					}
					return repository.shortcutFactory.create(entity);
				}
				case 26: {
					ResultKt.throwOnFailure(o);
					EntryStore store = ((ItemWriter) state).store;
					ItemEntity entity = (ItemEntity) o2;
					// Inserts the captured entity through the writer's entry store and returns the
					// store's result.
					return ((EntryStoreImpl) store).insert(entity, null);
				}
				case 27: {
					ResultKt.throwOnFailure(o);
					LookupRepository repository = (LookupRepository) state;
					String s = (String) o2;
					try {
						// Returns the stored number for the key as a Long, or null when the query
						// raises an SQLException, which is logged.
						long longValue = ((Number) DBUtil.performBlocking(repository.dao.db, true, false, new LookupQueryLambda(s, 0))).longValue();
						result = new Long(longValue);
					} catch (SQLException e7) {
						ErrorLogger.log(e7);
						return null;
					}
					return result;
				}
				case 28: {
					CoroutineScope scope = (CoroutineScope) state;
					ResultKt.throwOnFailure(o);
					ThemePresetsCompanion presets = ThemePresets.Companion;
					BaseActivity activity = (ThemesActivity) o2;
					// Presets are built from the activity's selected theme, which may be null.
					ThemeConfig selectedTheme = activity.getThemeState().selectedTheme;
					ThemeConfig theme = selectedTheme == null ? null : selectedTheme;
					presets.getClass();
					ArrayList list = ThemePresetsCompanion.buildPresets(theme);
					// Sizes the job list to match the preset list.
					int capacity = CollectionsKt.collectionSizeOrDefault(list, 10);
					ArrayList jobs = new ArrayList<>(capacity);
					int size = list.size();
					int i3 = 0;
					while (i3 < size) {
						Object element = list.get(i3);
						i3++;
						ItemDescriptor descriptor = (ItemDescriptor) element;
						// Launches one theme job for each preset in the receiver scope and returns
						// all of those jobs, so the caller can wait for them or cancel them.
						jobs.add(LaunchDefaults.launch$default(scope, null, null, new ThemeJobLambda(descriptor, activity, null, 26), 3, null));
					}
					return jobs;
				}
				default: {
					ResultKt.throwOnFailure(o);
					Object outcome = Unit.INSTANCE;
					try {
						ThemeFileStore fileStore = (ThemeFileStore) state;
						// Returns null when the theme directory cannot be listed. Only regular
						// files count, so subdirectories are always kept.
						File[] files = ((File) fileStore.directory.getValue()).listFiles();
						if (files != null) {
							Set<?> keep = (Set<?>) o2;
							for (File file : files) {
								// Delete files that are not part of the current theme
								if (file.isFile() && !keep.contains(file.getName())) {
									file.delete();
								}
							}
						} else {
							outcome = null;
						}
					} catch (SecurityException e) {
						ErrorLogger.log(e);
					}
					return outcome;
				}
			}
		} catch (Throwable undeclared) {
			// Passes any Throwable, checked ones included, out of invokeSuspend without wrapping
			// it.
			throw rethrow(undeclared);
		}
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// For the cases that return a value, invoke returns invokeSuspend's result. The receiver
		// is always treated as a CoroutineScope, apart from case 20.
		switch (caseIndex) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 6:
			case 9:
			case 12:
			case 13:
			case 15:
			case 16:
			case 18:
			case 19:
			case 21:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			default: {
				CoroutineScope scope = (CoroutineScope) obj;
				return ((LauncherJobLambdaOrphans) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
			}
			case 4:
			case 5:
			case 7:
			case 10:
			case 11:
			case 14:
			// These cases run only for their effect, so invoke discards the body's result and
			// returns Unit.
			case 17: {
				CoroutineScope scope = (CoroutineScope) obj;
				LauncherJobLambdaOrphans lambda = (LauncherJobLambdaOrphans) create(scope, (Continuation) obj2);
				Unit unit = Unit.INSTANCE;
				lambda.invokeSuspend(unit);
				return unit;
			}
			case 8: {
				CoroutineScope scope = (CoroutineScope) obj;
				((LauncherJobLambdaOrphans) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
				throw null;
			}
			case 20: {
				BaseActivity activity = (BaseActivity) obj;
				// Case 20 takes the activity as its receiver, and create stores it in state for
				// the body to use.
				LauncherJobLambdaOrphans lambda = (LauncherJobLambdaOrphans) create(activity, (Continuation) obj2);
				Unit unit = Unit.INSTANCE;
				lambda.invokeSuspend(unit);
				return unit;
			}
		}
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// Each call builds a new lambda for the same case, so one instance can be invoked many
		// times without sharing state between runs. Cases whose body reads the receiver store obj
		// in state. The others copy their own state.
		switch (caseIndex) {
			case 0:
				return new LauncherJobLambda((SurveyStepTwentyNine) state, (String) captured, continuation, 0);
			case 1:
				return new LauncherJobLambda((SurveyStepTwentyNine) state, (BadgedIcon) captured, continuation, 1);
			case 2:
				return new LauncherJobLambda((IconPackManager) state, (String) captured, continuation, 2);
			case 3:
				return new LauncherJobLambda((IconPackResources) state, (String) captured, continuation, 3);
			case 4: {
				LauncherJobLambda lambda = new LauncherJobLambda((DelayedTask) captured, continuation, 4);
				lambda.state = obj;
				return lambda;
			}
			case 5:
				return new LauncherJobLambda((DataStoreHandle) state, (ConfigModel) captured, continuation, 5);
			case 6: {
				LauncherJobLambda lambda = new LauncherJobLambda((BlockingTask) captured, continuation, 6);
				lambda.state = obj;
				return lambda;
			}
			case 7: {
				LauncherJobLambda lambda = new LauncherJobLambda((LifecycleObserverHolder) captured, continuation, 7);
				lambda.state = obj;
				return lambda;
			}
			case 8: {
				LauncherJobLambda lambda = new LauncherJobLambda((StreamOwner) captured, continuation, 8);
				lambda.state = obj;
				return lambda;
			}
			case 9:
				return new LauncherJobLambda((MailIntentHelper) state, (Intent) captured, continuation, 9);
			case 10:
				return new LauncherJobLambda((NiagaraldRepository) state, (ConfigPayload) captured, continuation, 10);
			case 11:
				return new LauncherJobLambda((NiagaraldRepository) state, (NiagaraldUserData) captured, continuation, 11);
			case 12:
				return new LauncherJobLambda((String) captured, (ParseOptions) state, continuation);
			case 14:
				return new LauncherJobLambda((PostedNotification) state, (NotificationListener) captured, continuation, 14);
			case 15:
				return new LauncherJobLambda((AppDetailsRepository) state, (BadgedIcon) captured, continuation, 15);
			case 16:
				return new LauncherJobLambda((AppDetailsRepository) state, (String) captured, continuation, 16);
			case 17:
				return new LauncherJobLambda((ListState) state, (List) captured, continuation, 17);
			case 18:
				return new LauncherJobLambda((ItemRepository) state, (ItemDescriptor) captured, continuation, 18);
			case 19:
				return new LauncherJobLambda((ItemRepository) state, (ItemRef) captured, continuation, 19);
			case 20: {
				LauncherJobLambda lambda = new LauncherJobLambda((BillingManager) captured, continuation, 20);
				lambda.state = obj;
				return lambda;
			}
			case 21: {
				LauncherJobLambdaOrphans lambda = new LauncherJobLambdaOrphans((Function2) (SuspendLambda) captured, continuation);
				lambda.state = obj;
				return lambda;
			}
			case 23:
				return new LauncherJobLambda((SesameShortcutItem) state, (Context) captured, continuation, 23);
			case 24:
				return new LauncherJobLambda((ShortcutRepository) this.state, (ItemDescriptor) this.captured, continuation, 24);
			case 25:
				return new LauncherJobLambda((ShortcutRepository) this.state, (ShortcutRequest) this.captured, continuation, 25);
			case 26:
				return new LauncherJobLambda((ItemWriter) this.state, (ItemEntity) this.captured, continuation, 26);
			case 27:
				return new LauncherJobLambda((LookupRepository) this.state, (String) this.captured, continuation, 27);
			case 28: {
				LauncherJobLambda lambda = new LauncherJobLambda((ThemesActivity) captured, continuation, 28);
				lambda.state = obj;
				return lambda;
			}
			case 29:
			default:
				// Every other case index, 29 included, builds the theme file cleanup that the
				// default body runs.
				return new LauncherJobLambda((ThemeFileStore) state, (Set) captured, continuation, 29);
		}
	}

	/**
	 * Used by the cases that take a receiver. state stays unset until create assigns it.
	 */
	public LauncherJobLambda(Object obj, Continuation continuation, int i) {
		super(2, continuation);
		this.caseIndex = i;
		this.captured = obj;
	}

	/**
	 * Builds case 12, storing the string to parse and its options.
	 */
	public LauncherJobLambda(String str, ParseOptions options, Continuation continuation) {
		super(2, continuation);
		this.caseIndex = 12;
		this.captured = str;
		this.state = options;
	}

	/**
	 * Used by the cases whose body reads state and captured without any receiver. The object for
	 * state comes first.
	 */
	public LauncherJobLambdaOrphans(Object obj, Object obj2, Continuation continuation, int i) {
		super(2, continuation);
		this.caseIndex = i;
		this.state = obj;
		this.captured = obj2;
	}

	/**
	 * The unchecked cast to T is erased at run time, so any Throwable is thrown as it is. The
	 * RuntimeException return type only lets callers write "throw rethrow(...)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
