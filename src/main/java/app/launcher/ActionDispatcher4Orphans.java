/*
 * Implements one Kotlin Function1 whose behaviour is fixed at construction by an integer case
 * index, with the receiver field carrying the object that case works on. invoke casts the receiver
 * and its argument to the types the chosen case expects, so a mismatched pair fails with a
 * ClassCastException at the cast. Several cases fill a DialogBuilder with a title, message, items
 * and buttons. Case 19 rebuilds activity, shortcut, item and action records into a
 * ResultCollector, and case 23 binds stored arguments to an SQLite statement. Other cases return a
 * derived value, such as a string or a loader, or store the argument in the receiver.
 */
package app.launcher;

import common.DialogUtils;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.secretcmd.SecretCommandException;
import dralalio.launcher.theming.BackgroundTintView;
import dralalio.launcher.ui.ToggleState;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;

/**
 * The cases of the shrinker-merged ActionDispatcher4 that no caller in the code constructs (its
 * callers build cases 4, 5, 7, 9, 13 and 22). Single-method function whose behaviour is picked by caseIndex;
 * receiver holds the case's captured object and is cast to the type that case expects.
 */
public final class ActionDispatcher4Orphans implements Function1 {
    /**
     * Selects the branch that invoke runs. The field is final, so an instance always runs the same
     * case.
     */
    public final int caseIndex;
    /**
     * Captured object for the selected case. Each case casts it to its own type, so it must agree
     * with caseIndex.
     */
    public final Object receiver;

    public ActionDispatcher4Orphans(int caseIndex, Object receiver) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    /**
     * Builds an instance fixed to case 11, which releases the given lock when invoked. extraArgs
     * is not stored anywhere.
     */
    public ActionDispatcher4(CreationLock lock, ExtraArgs extraArgs) {
        this.caseIndex = 11;
        this.receiver = lock;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument obj is read differently per case: as a dialog builder, a list, a pair, an
        // index, a statement or a tint mode.
        switch (this.caseIndex) {
            case 0: {
                // The receiver is the collection shown in the reset prompt. It is joined into the
                // message with a limit of 6 entries.
                Collection collection = (Collection) this.receiver;
                DialogBuilder where = (DialogBuilder) obj;
                Context context = where.context;
                where.setTitle(context.getText(R.string.reset_individual_icons_title), null);
                // joinWithLimit receives the collection, the limit 6 and a
                // DialogActionDispatcher(5) as its element transform. The joined text is formatted
                // into the message resource.
                DialogUtils.addMessage(where, context.getString(R.string.reset_individual_icons_message, SharedCallbacks.joinWithLimit(collection, 6, null, new DialogActionDispatcher(5))), false, 14);
                // Three choices follow, keyed by IndividualIconResetResult values. Only the third
                // passes a summary text; the first two pass null in that slot.
                DialogUtils.addCheckboxItem(where, IndividualIconResetResult.RESET, context.getText(R.string.reset_individual_icons_button_reset), null, where.getDrawable(R.drawable.ic_ip_act_replay), null, null, false, false, null, null, 1012);
                DialogUtils.addCheckboxItem(where, IndividualIconResetResult.KEEP, context.getText(R.string.reset_individual_icons_button_keep), null, where.getDrawable(R.drawable.ic_ip_act_done), null, null, false, false, null, null, 1012);
                DialogUtils.addCheckboxItem(where, IndividualIconResetResult.ENABLE_ICON_ASSISTANT, context.getText(R.string.reset_individual_icons_button_enable_icon_assistant), context.getText(R.string.icon_assistant_feature_auto_restore_summary), where.getDrawable(R.drawable.ic_ip_act_pen_tool), null, null, false, false, null, null, 1008);
                return Unit.INSTANCE;
            }
            case 1: {
                // The receiver supplies the icon settings and preferences. The builder gets one
                // checkable item per shape, then a reshape toggle.
                IconShapeDialog iconShapeDialog = (IconShapeDialog) this.receiver;
                DialogBuilder where2 = (DialogBuilder) obj;
                Context context = where2.context;
                where2.setTitle(context.getText(R.string.icon_shape), null);
                IconSettings iconSettings = iconShapeDialog.iconSettings;
                IconPreferences preferences = iconShapeDialog.preferences;
                // The notice is added only when an icon pack package is selected.
                if (((IconPack) iconSettings).getSelectedIconPackPackage() != null) {
                    DialogUtils.addMessage(where2, context.getText(R.string.icon_shape_notice), false, 14);
                }
                // A single ColorGenerator is created here and shared by the click listeners of all
                // shape items.
                ColorGenerator generator = new ColorGenerator(3);
                // Shapes appear in the order 2, 3, 4, 1. Each value picks a drawable in the switch
                // below; 1 gets none.
                Integer[] elements = {2, 3, 4, 1};
                List asList = IndexUtils.asList(elements);
                int i = 0;
                for (Object obj2 : asList) {
                    int i2 = i + 1;
                    // i is the item position. The negative check catches int overflow of the
                    // counter and throws before use.
                    if (i < 0) {
                        IndexUtils.throwIndexOverflow();
                        throw null;
                    }
                    int intValue = ((Number) obj2).intValue();
                    Integer valueOf = Integer.valueOf(intValue);
                    CharSequence charSequence = null;
                    Integer expression;
                    // Shape 1 maps to no drawable, so its item gets no click listener. Values
                    // outside 1 to 4 throw SwitchCaseException, which the fixed list above never
                    // produces.
                    switch (valueOf.intValue()) {
                        case 1:
                            expression = null;
                            break;
                        case 2:
                            expression = Integer.valueOf(R.drawable.ic_ip_act_circle);
                            break;
                        case 3:
                            expression = Integer.valueOf(R.drawable.ic_ip_act_squircle);
                            break;
                        case 4:
                            expression = Integer.valueOf(R.drawable.ic_ip_act_rounded_rectangle);
                            break;
                        default:
                            Integer num = valueOf;
                            throw new SwitchCaseException(num);
                    }
                    // Shape 3 gets the default label, which agrees with the fallback value 3 read
                    // from preferences below.
                    if (valueOf.intValue() == 3) {
                        charSequence = context.getText(R.string.option_default);
                    }
                    // The listener gets the drawable, the shared generator, the position, the
                    // dialog and the shape value. For example, the second item has i = 1, shape 3
                    // and the squircle drawable.
                    DialogUtils.addCheckboxItem(where2, intValue, context.getText(IconShapeDialog.getLabel(intValue)), charSequence, expression != null ? new IconShapeClickListener(expression, generator, i, iconShapeDialog, intValue, null) : null, null, null, false, false, null, null, 1008);
                    i = i2;
                }
                IconPreferencesImpl preferencesImpl = (IconPreferencesImpl) preferences;
                // Reads the current shape from shared preferences, defaulting to 3 when no value
                // is stored, and marks it selected in the builder.
                int i3 = preferencesImpl.sharedPreferences.getInt("dralalio.launcher.key.ICON_SHAPE", 3);
                where2.setIconShape(i3);
                boolean reshapeIcons = preferencesImpl.reshapeIcons;
                // Integer.MIN_VALUE goes in the same argument position as the shape values above,
                // so the toggle stays apart from 1 to 4. The toggle starts from the stored
                // reshapeIcons flag.
                DialogUtils.addTextWithOptions(where2, Integer.MIN_VALUE, context.getText(R.string.icon_shape_reshape_toggle_title), context.getText(R.string.icon_shape_reshape_toggle_summary), null, null, reshapeIcons, 440);
                // The saver captures the shape and toggle values read while the dialog was built.
                // autoDismiss is switched off on the builder.
                where2.onSelect = new IconShapeSaver(i3, reshapeIcons, iconShapeDialog);
                where2.autoDismiss = false;
                return Unit.INSTANCE;
            }
            case 2:
                // Returns the captured holder itself and ignores the argument.
                return (ResultHolder) this.receiver;
            case 3: {
                CountdownState group = (CountdownState) this.receiver;
                TimedItem timedItem = (TimedItem) obj;
                // Post-increment yields "0:name" on the first call, "1:name" on the next, and so
                // on. The counter lives on the receiver, so every function sharing that receiver
                // advances it.
                return group.counter++ + ":" + timedItem.name;
            }
            case 6: {
                ContextHolder holder = (ContextHolder) this.receiver;
                ItemWrapper itemWrapper = (ItemWrapper) obj;
                // Builds a loader from the holder's context and position plus the wrapped item,
                // with 1 as the last argument.
                return new AppItemLoader(holder.context, itemWrapper.item, holder.position, 1);
            }
            case 10:
                // Hands the integer argument to the helper and returns whatever it produces.
                return ((AlignHelper) this.receiver).invokeInt((Integer) obj);
            case 11:
                ((CreationLock) this.receiver).release(null);
                return Unit.INSTANCE;
            case 12: {
                AppDrawerController appDrawerController = (AppDrawerController) this.receiver;
                DialogBuilder dialogHost = (DialogBuilder) obj;
                // Shows the controller's description under a fixed title, then calls dismiss(null)
                // on the builder.
                dialogHost.setTitle(dialogHost.context.getText(R.string.pro_feature_discovered));
                dialogHost.setMessage(appDrawerController.description, false);
                dialogHost.dismiss(null);
                return Unit.INSTANCE;
            }
            case 14: {
                // Passes the argument to every entry's target, with that entry's own key, in list
                // order. The size is read once, so entries appended during dispatch are not
                // visited.
                ArrayList arrayList = ((ListHolder) this.receiver).entries;
                int size = arrayList.size();
                int i5 = 0;
                while (i5 < size) {
                    CallbackEntry callbackEntry = (CallbackEntry) arrayList.get(i5);
                    i5++;
                    callbackEntry.target.dispatch(obj, callbackEntry.key);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ProfileSyncHolder holder = (ProfileSyncHolder) this.receiver;
                List list = (List) obj;
                // Launches a coroutine in the holder's scope that carries the received list.
                // invoke returns Unit without waiting for that work.
                LaunchDefaults.launch$default(holder.scope, null, null, new LauncherJobLambdaOrphans(holder, list, null, 17), 3, null);
                return Unit.INSTANCE;
            }
            case 16: {
                int intValue2 = (Integer) obj;
                // For an index into the descriptor, yields the element's name, then ": ", then
                // that element's serial name.
                return ((SerialDescriptor) this.receiver).getElementName(intValue2) + ": " + ((SerialDescriptor) this.receiver).getElementDescriptor(intValue2).getSerialName();
            }
            case 17: {
                PurchaseFlow purchaseFlow = (PurchaseFlow) this.receiver;
                DialogBuilder dialogHost2 = (DialogBuilder) obj;
                Context context2 = dialogHost2.context;
                // The message is assembled from two string resources. The continue option gets an
                // ItemKeyPlaceholder bound to the purchase flow.
                DialogUtils.setMessage(dialogHost2, LauncherUtils.rangeBuilder(context2, R.string.account_please_enter_email, dialogHost2, R.string.purchase_email_required), 6);
                DialogUtils.setTitleAndOptions(dialogHost2, context2.getText(R.string.button_continue), null, false, false, new ItemKeyPlaceholder(purchaseFlow, null, 13), 30);
                return Unit.INSTANCE;
            }
            case 18: {
                ItemRepository repository = (ItemRepository) this.receiver;
                // Only the first component of the pair is used as the key. The status is resolved
                // with the flag set to true.
                ItemKey key = (ItemKey) ((kotlin.Pair) obj).getFirst();
                return ((SegmentRepository) repository).resolveStatus(key, true);
            }
            case 19: {
                // Rebuilds stored launcher data into the collector in order: activities,
                // shortcuts, then optional items and optional actions. The mode decides whether
                // records are refreshed, have their image bytes cleared, or are recreated.
                PendingTask pendingTask = (PendingTask) this.receiver;
                ResultCollector resultCollector = (ResultCollector) obj;
                Database database = pendingTask.database;
                LabelIndexer labelIndexer = pendingTask.labelIndexer;
                int mode = pendingTask.mode;
                ActivityRepository activityRepository = database.getActivityRepository();
                LauncherAppsWrapper launcherAppsWrapper = (LauncherAppsWrapper) pendingTask.appsProvider;
                Iterable activities = launcherAppsWrapper.getActivityList();
                // The map is sized from the activity count (10 when the size is unknown), with a
                // floor of 16. It indexes installed activities by component and user.
                int capacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(activities, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(initialCapacity);
                for (Object item : activities) {
                    LauncherActivityInfo launcherActivityInfo = (LauncherActivityInfo) item;
                    ComponentName componentName = launcherActivityInfo.getComponentName();
                    UserHandle user = launcherActivityInfo.getUser();
                    // The key combines component and user, so the same activity in two profiles
                    // stays separate. A repeated key keeps the later activity.
                    linkedHashMap.put(new ComponentKey(componentName, user), item);
                }
                // Stored records are matched against the installed map. A record with no installed
                // match passes through unchanged.
                ActivityInfoRecord[] records = activityRepository.getRecords();
                LoadRequest loadRequest = pendingTask.loadRequest;
                long timestamp = pendingTask.timestamp;
                Context context3 = loadRequest.context;
                UserProfiles requestProfiles = loadRequest.userProfiles;
                LabelIndexer requestIndexer = loadRequest.labelIndexer;
                AppInfoResolver appInfoResolver = loadRequest.resolver;
                ColorSettings colorSettings = loadRequest.settings;
                ActivityItemFactory activityItemFactory = new ActivityItemFactory(context3, requestProfiles, requestIndexer, appInfoResolver, colorSettings, timestamp);
                // An indexed loop is used so that mode 2 can replace the array slot in place.
                int length = records.length;
                for (int i8 = 0; i8 < length; i8++) {
                    ActivityInfoRecord record = records[i8];
                    String packageName = record.packageName;
                    String className = record.className;
                    UserProfiles userProfiles = pendingTask.userProfiles;
                    long userSerial = record.userSerial;
                    // Turns the stored user serial back into a UserHandle, so the lookup key has
                    // the same shape as the keys built from LauncherActivityInfo.
                    UserHandle handle = ((UserProfileManager) userProfiles).getUserForSerial(userSerial);
                    LauncherActivityInfo launcherActivityInfo2 = (LauncherActivityInfo) linkedHashMap.get(new ComponentKey(packageName, className, handle));
                    if (launcherActivityInfo2 != null) {
                        // Mode 0 refreshes the record from the installed info and replaces an
                        // updated time at or beyond the factory's limit with its fallback. Mode 1
                        // clears only the icon bytes. Mode 2 builds a new record from the info,
                        // the package data and the old record. Any other ordinal throws.
                        int modeOrdinal = LauncherUtils.ordinalOf(mode);
                        if (modeOrdinal == 0) {
                            activityItemFactory.updateRecord(launcherActivityInfo2, record);
                            if (record.updated >= activityItemFactory.timestampLimit) {
                                record.updated = activityItemFactory.fallbackTimestamp;
                            }
                        } else if (modeOrdinal == 1) {
                            record.iconData = new byte[0];
                        } else if (modeOrdinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        } else {
                            records[i8] = activityItemFactory.createRecord(launcherActivityInfo2, PackageLookup.lookup(pendingTask.packageData, record.packageName), record, true);
                        }
                    }
                }
                // Records are collected only after the loop, so the collector receives any mode 2
                // replacement instead of the old record.
                for (ActivityInfoRecord record : records) {
                    resultCollector.addActivity(record);
                }
                IconDatabase iconDatabase = database.getIconDatabase();
                // Stored shortcuts are read from the icon database through runQuery with a
                // ShortcutQuery.
                Iterable storedShortcuts = (List) DatabaseUtils.runQuery(iconDatabase.connection, true, false, new ShortcutQuery(iconDatabase, 6));
                ShortcutRepository shortcutRepository = pendingTask.shortcutRepositoryProvider.get();
                Map map;
                // Live shortcuts are queried only when the feature flag is set and the permission
                // is held. Otherwise the empty map leaves every stored shortcut unmatched.
                if (FeatureFlags.shortcutsSupported && launcherAppsWrapper.hasShortcutPermission()) {
                    ArrayList userHandles = ((UserProfileManager) launcherAppsWrapper.userProfiles).getUserHandles();
                    ArrayList entries;
                    // With a single user the query runs once. With several users the results of
                    // all of them are concatenated.
                    if (userHandles.size() == 1) {
                        entries = LauncherAppsWrapper.queryShortcuts(launcherAppsWrapper, launcherAppsWrapper.launcherApps, null, (UserHandle) CollectionsKt.first(userHandles), null, 24);
                    } else {
                        entries = new ArrayList<>();
                        int size = userHandles.size();
                        int index = 0;
                        while (index < size) {
                            Object element = userHandles.get(index);
                            index++;
                            UserHandle userHandle = (UserHandle) element;
                            CollectionsKt.addAll(entries, LauncherAppsWrapper.queryShortcuts(launcherAppsWrapper, launcherAppsWrapper.launcherApps, null, userHandle, null, 24));
                        }
                    }
                    int i9 = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    if (i9 < 16) {
                        i9 = 16;
                    }
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap<>(i9);
                    int size = entries.size();
                    int index = 0;
                    while (index < size) {
                        Object element = entries.get(index);
                        index++;
                        AppEntry entry = (AppEntry) element;
                        String entryPackage = entry.getPackageName();
                        long entrySerial = entry.getUserSerial();
                        String entryId = entry.getId();
                        // The key is user serial, package and id. It is compared below with each
                        // stored record's serial, package and className.
                        linkedHashMap2.put(new EntryKey(entrySerial, entryPackage, entryId), element);
                    }
                    map = linkedHashMap2;
                } else {
                    map = EmptyMaps.INSTANCE;
                }
                for (IconRecord iconRecord : (Iterable<IconRecord>) storedShortcuts) {
                    AppEntry entry = (AppEntry) map.get(new EntryKey(iconRecord.userSerial, iconRecord.packageName, iconRecord.className));
                    // A record with state 0 that has no live shortcut gets its timestamp set to 0.
                    boolean isNew = iconRecord.state == 0;
                    if (isNew && entry == null) {
                        iconRecord.timestamp = 0L;
                    }
                    // Mode 1 clears icon and badge bytes. Mode 2 either re-indexes the label and
                    // clears images (non-zero state), or swaps a state-0 record that has a live
                    // match for a fresh one that takes over its data. Mode 0 copies labels from a
                    // live match, then re-indexes.
                    int modeOrdinal = LauncherUtils.ordinalOf(mode);
                    if (modeOrdinal != 0) {
                        if (modeOrdinal == 1) {
                            iconRecord.iconData = new byte[0];
                            iconRecord.badgeData = new byte[0];
                        } else if (!isNew) {
                            String label = iconRecord.label;
                            LabelIndexerImpl indexer = (LabelIndexerImpl) labelIndexer;
                            iconRecord.normalizedLabel = indexer.normalize(label);
                            iconRecord.sortKey = indexer.sortKey(label);
                            iconRecord.iconData = new byte[0];
                            iconRecord.badgeData = new byte[0];
                        } else if (entry != null) {
                            IconRecord replacement = ShortcutRepository.create(shortcutRepository, entry, 8);
                            shortcutRepository.transferData(iconRecord, replacement);
                            iconRecord = replacement;
                        }
                    } else {
                        if (entry != null) {
                            if (!isNew) {
                                // In mode 0 a matched record must have state 0. Any other state
                                // throws IllegalArgumentException, ending invoke after part of the
                                // data has already been collected.
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            // Flag 0x80: the record keeps its own label, the shortcut's label is stored separately
                            if ((iconRecord.flagsMask & 0x80) == 128) {
                                iconRecord.systemLabel = entry.getShortLabel();
                            } else {
                                iconRecord.label = entry.getShortLabel();
                            }
                            CharSequence longLabel = entry.getLongLabel();
                            String longLabelText = longLabel != null ? longLabel.toString() : null;
                            // The long label is stored only when it differs from the short label.
                            // A null long label differs from a non-null short label and is stored
                            // as null.
                            if (!Intrinsics.areEqual(entry.getShortLabel(), longLabelText)) {
                                iconRecord.longLabel = longLabelText;
                            }
                        }
                        // In mode 0 the normalized label and sort key are recomputed for every
                        // record, including those with no live match.
                        String label = iconRecord.label;
                        LabelIndexerImpl indexer = (LabelIndexerImpl) labelIndexer;
                        iconRecord.normalizedLabel = indexer.normalize(label);
                        iconRecord.sortKey = indexer.sortKey(label);
                    }
                    // The collected record is the replacement when mode 2 built one.
                    resultCollector.addShortcut(iconRecord);
                }
                // Item records are all converted to entries first. Then each title is normalized
                // and given a sort key before the entry is collected.
                if (pendingTask.refreshItems) {
                    ArrayList entryRecords = ((SegmentRepository) pendingTask.itemRepository).records();
                    int i11 = CollectionsKt.collectionSizeOrDefault(entryRecords, 10);
                    ArrayList arrayList2 = new ArrayList<>(i11);
                    int size = entryRecords.size();
                    int index = 0;
                    while (index < size) {
                        Object element = entryRecords.get(index);
                        index++;
                        arrayList2.add(((EntryRecord) element).toEntry());
                    }
                    int size2 = arrayList2.size();
                    int index2 = 0;
                    while (index2 < size2) {
                        Object element = arrayList2.get(index2);
                        index2++;
                        ResourceEntry resourceEntry = (ResourceEntry) element;
                        String title = resourceEntry.title;
                        LabelIndexerImpl indexer = (LabelIndexerImpl) labelIndexer;
                        resourceEntry.normalizedTitle = indexer.normalize(title);
                        resourceEntry.sortKey = indexer.sortKey(title);
                        resultCollector.addItem(resourceEntry);
                    }
                }
                if (pendingTask.addAssistActions) {
                    // A fixed list of action codes, each created through the collector's action
                    // factory and added in this order.
                    Iterator iterator = IndexUtils.asList(new Integer[]{1, 2, 3, 4, 6, 7, 16, 17, 30, 31, 32, 33, 25, 20, 24, 21, 90, 18}).iterator();
                    while (iterator.hasNext()) {
                        int intValue = ((Number) iterator.next()).intValue();
                        resultCollector.addAction(resultCollector.actionFactory.create(intValue));
                    }
                }
                return Unit.INSTANCE;
            }
            case 20:
                ((DatabaseHolder) this.receiver).database = (SupportSQLiteDatabase) obj;
                return Unit.INSTANCE;
            case 21:
                // Returns whatever the RoomDatabase's create yields for the given config.
                return ((RoomDatabase) this.receiver).create((ServiceConfig) obj);
            case 23: {
                ArrayHolder arrayHolder = (ArrayHolder) this.receiver;
                SQLiteStatement statement = (SQLiteStatement) obj;
                // Arguments sit in parallel arrays indexed by position, starting at 1 like SQLite
                // bind indices. A size of 0 or less binds nothing.
                int size = arrayHolder.size;
                // Binds each argument according to its stored type code (1 null, 2 long, 3 double, 4 string, 5 blob)
                if (1 <= size) {
                    int index = 1;
                    while (true) {
                        int kind = arrayHolder.kinds[index];
                        if (kind != 1) {
                            if (kind != 2) {
                                if (kind != 3) {
                                    if (kind != 4) {
                                        // A type code other than 1 to 5 binds nothing, leaving
                                        // that position unbound.
                                        if (kind == 5) {
                                            byte[] blob = arrayHolder.blobs[index];
                                            if (blob == null) {
                                                throw new IllegalArgumentException("Required value was null.");
                                            }
                                            statement.bindBlob(index, blob);
                                        }
                                    } else {
                                        String value = arrayHolder.strings[index];
                                        if (value == null) {
                                            throw new IllegalArgumentException("Required value was null.");
                                        }
                                        statement.bindText(index, value);
                                    }
                                } else {
                                    statement.bindDouble(index, arrayHolder.doubles[index]);
                                }
                            } else {
                                statement.bindLong(index, arrayHolder.longs[index]);
                            }
                        } else {
                            statement.bindNull(index);
                        }
                        // The loop exits after binding position size, so positions 1 through size
                        // inclusive are bound. For example, size 3 binds 1, 2 and 3.
                        if (index == size) {
                            return Unit.INSTANCE;
                        }
                        index++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 24:
                ((BackgroundTintView) this.receiver).setTintMode((TintMode) obj);
                return Unit.INSTANCE;
            case 25: {
                Throwable th = (SecretCommandException) this.receiver;
                DialogBuilder dialogHost3 = (DialogBuilder) obj;
                Context context4 = dialogHost3.context;
                dialogHost3.setTitle(context4.getText(R.string.error_unknown));
                String message = th.getMessage();
                // Uses the generic error text when the exception has no message.
                DialogUtils.setMessage(dialogHost3, message == null ? context4.getString(R.string.error_unknown) : message, 6);
                DialogUtils.setTitleAndOptions(dialogHost3, context4.getText(R.string.button_okay), null, false, false, null, 62);
                return Unit.INSTANCE;
            }
            case 26: {
                CommandHandler commandHandler = (CommandHandler) this.receiver;
                DialogBuilder dialogHost4 = (DialogBuilder) obj;
                dialogHost4.setTitle(dialogHost4.context.getText(R.string.dialog_app_link_title));
                // Adds a text input with a prefilled sample value. Its result handler is a
                // SwitchFunction3 with case 8, bound to the command handler.
                DialogUtils.addTextInput(dialogHost4, null, null, "https://app.example/app-link/test", 0, 0, null, null, new SwitchFunction3(8, commandHandler), null, 1531);
                return Unit.INSTANCE;
            }
            case 27: {
                ValueHolder3 valueHolder = (ValueHolder3) this.receiver;
                DialogBuilder dialogHost5 = (DialogBuilder) obj;
                dialogHost5.setTitle(dialogHost5.context.getText(R.string.error_unknown));
                Context context5 = dialogHost5.context;
                // The message is formatted with the holder's name.
                DialogUtils.setMessage(dialogHost5, context5.getString(R.string.error_icon_not_found, valueHolder.name), 6);
                DialogUtils.setTitleAndOptions(dialogHost5, context5.getText(R.string.button_okay), null, false, false, null, 62);
                return Unit.INSTANCE;
            }
            case 28: {
                SelectionFlow flow = (SelectionFlow) this.receiver;
                Iterable iterable = (Iterable) obj;
                boolean finished = flow.finished;
                SelectionState state = flow.state;
                // Nothing happens once the flow is finished, so emissions after acceptance are
                // ignored.
                if (!finished) {
                    MutableSelectionState mutableState = (MutableSelectionState) state;
                    // Each emission replaces the item list, and the first one also sets
                    // initialized.
                    mutableState.items = MutableSelectionState.toItemList(iterable);
                    if (!mutableState.initialized) {
                        mutableState.initialized = true;
                    }
                    // With autoAccept, the first emission finishes the flow, records a positive
                    // answer and launches the save step. Later emissions then stop at the finished
                    // check.
                    if (flow.options.autoAccept) {
                        flow.finished = true;
                        mutableState.answer = Answer.POSITIVE;
                        LaunchDefaults.launch$default(flow.scope, null, null, new ThemeSaveStep(flow, null, 1), 3, null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
