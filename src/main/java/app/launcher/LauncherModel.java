/*
 * Holds the launcher's item state in three stores: a slot array indexed by item id, built from a
 * snapshot's tracks; a list of ClassSourceRecord items; and a list of deferred items mapped from
 * shortcut records. lookupItem sends each ItemKey to one store by its type, and for deferred keys
 * it can fall back to the icon database. getSortedItems merges loadable slots and flagged deferred
 * items into a list that stays cached until the default locale changes or clearSortedCache runs.
 * Most public methods are synchronized on the instance, so they share one monitor with
 * lookupItem's callers.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Looper;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.BuildersKt;

public final class LauncherModel implements BatchNotificationProvider, MarkerInterface2, CheckHolder {
   public static final LauncherModelCompanion Companion = new LauncherModelCompanion();
   public final LauncherConfig2 uiContext;
   public final ItemMapper itemMapper;
   public final UserManager2 userManager;
   public final IconLoader4 iconLoader;
   public final RemoteConfigStore settings;
   public final CacheStore broadcaster;
   public final Database database;
   public final SharedPreferences preferences;
   public final UserProfileManager iconRenderer;
   public final Object lock;
   public final TaskQueue taskQueue;
   /**
    * Indexed by itemKey.id, so most entries can be null; sized by loadFromConfig and grown only by
    * setSlot.
    */
   public AppItem2[] slots;
   /**
    * upsertItem binary-searches this list with comparator, so its search assumes entries are in
    * comparator order.
    */
   public ArrayList items;
   public ArrayList deferredItems;
   public final ItemComparator comparator;
   public ArrayList sortedCache;
   /** The device's language sortedCache was sorted in (its collator's order). */
   public java.util.Locale sortedLocale;
   public final CallbackList scheduler;

   public LauncherModel(DatabaseSnapshot snapshot, LauncherConfig2 uiContext, ItemMapper itemMapper, UserManager2 userManager, IconLoader4 iconLoader, RemoteConfigStore settings, CacheStore broadcaster, Database database, SharedPreferences preferences, UserProfileManager iconRenderer, AppContext appContext) {
      this.uiContext = uiContext;
      this.itemMapper = itemMapper;
      this.userManager = userManager;
      this.iconLoader = iconLoader;
      this.settings = settings;
      this.broadcaster = broadcaster;
      this.database = database;
      this.preferences = preferences;
      this.iconRenderer = iconRenderer;
      this.lock = new Object();
      this.taskQueue = new TaskQueue(appContext.executor, 30);
      this.comparator = new ItemComparator(18);
      this.scheduler = new CallbackList();
      // Runs last because loading reads uiContext, settings, broadcaster, itemMapper and
      // userManager, which must already be assigned.
      this.loadFromConfig(snapshot);
   }

   public final Object runOnDispatcher(SuspendLambda continuation) {
      CoroutineDispatcher dispatcher = Dispatchers.getIO();
      // Suspends the caller while a LauncherCoroutine over this model runs on the main dispatcher,
      // and hands back its result through continuation.
      return BuildersKt.withContext(Dispatchers.getMain(), new LauncherCoroutine(this, null, 0), continuation);
   }

   public final synchronized void removeAt(int index) {
      ArrayList list = this.items;
      // Drops every entry of items that the IndexOp built from index accepts, not just one
      // position.
      CollectionsKt.removeAll(list, new IndexOp(index, 11));
   }

   public final synchronized AppItem findItem(ItemKey key, boolean excludeLoading) {
      // Wraps lookupItem so the lookup runs under the model's monitor.
      return this.lookupItem(key, excludeLoading);
   }

   public final synchronized void upsertItem(ClassSourceRecord record) {
      // An equal-ranked record is replaced in place, and a new one is inserted where it keeps the
      // list ordered.
      int index = CollectionsKt.binarySearch(this.items, record, this.comparator, 0, this.items.size());
      if(index >= 0) {
         this.items.set(index, record);
      } else {
         // a missing record comes back as -(insertion point + 1)
         if(index < 0) {
            // For example, a search result of -3 gives insertion point 2.
            index = -(index + 1);
         }

         this.items.add(index, record);
      }
   }

   public final synchronized ArrayList<AppItem2> findSlotsFor(AppTarget target, boolean excludeLoading) {
      ArrayList result = new ArrayList(4);
      AppItem2[] slots = this.slots;
      int length = slots.length;

      for(int i = 0; i < length; ++i) {
         AppItem2 slot = slots[i];
         // Intrinsics.areEqual is null-safe; with excludeLoading false, slots that are not yet
         // loadable match too.
         if(slot != null && Intrinsics.areEqual(slot.itemInfo, target) && (slot.isLoadable() || !excludeLoading)) {
            result.add(slot);
         }
      }

      return result;
   }

   public final synchronized ArrayList getDeferredItems() {
      ArrayList deferred = this.deferredItems;
      // Returns a copy, so callers can iterate without holding the model's lock while other
      // threads change the list.
      return new ArrayList(deferred);
   }

   /**
    * Later puts overwrite earlier ones with the same key, so an icon record beats an item and an
    * item beats a slot.
    */
   public final synchronized LinkedHashMap getItemMap() {
      LinkedHashMap map = new LinkedHashMap();
      AppItem2[] slots = this.slots;
      int length = slots.length;

      for(int i = 0; i < length; ++i) {
         AppItem slot = slots[i];
         if(slot != null) {
            map.put(slot.itemKey, slot);
         }
      }

      ArrayList items = this.items;
      Iterator itemIterator = items.iterator();

      while(itemIterator.hasNext()) {
         AppItem item = (ClassSourceRecord)itemIterator.next();
         map.put(item.itemKey, item);
      }

      IconDatabase iconDatabase = this.database.getIconDatabase();
      // This blocking database read happens while the model's monitor is held, so other
      // synchronized calls wait for it.
      List icons = (List)androidx.room.util.DBUtil.performBlocking(iconDatabase.connection, true, false, new OpcodeFunction(6));
      Iterator iconIterator = icons.iterator();

      while(iconIterator.hasNext()) {
         AppItem iconItem = this.itemMapper.map((IconRecord)iconIterator.next());
         map.put(iconItem.itemKey, iconItem);
      }

      return map;
   }

   public final void loadFromConfig(DatabaseSnapshot snapshot) {
      // The array gets version + 1 entries so that ids 0 to version fit, and each track.id must be
      // in that range or the store throws.
      this.slots = new AppItem2[snapshot.version + 1];
      Track[] tracks = snapshot.tracks;
      int channelCount = 0;

      for(Track track : tracks) {
         this.slots[track.id] = new AppItem2(track, this.uiContext.builder, this.uiContext.pipeline);
         int flags = track.trackNumber;
         // A track counts only if bit 16 is set and neither bit of 768 is; for example flags 0x10
         // count, 0x110 and 0x210 do not. Its id, not 1, is added.
         if((flags & 16) == 16 && (flags & 768) == 0) {
            channelCount += track.id;
         }
      }

      Long multiplier = this.settings.getLong("channel_multiplier");
      // A missing setting means multiplier 1; for example qualifying ids 3 and 5 with multiplier 2
      // give 16 broadcasts, and a count of zero or less sends none.
      int broadcastCount = channelCount * (multiplier != null ? (int)multiplier.longValue() : 1);

      for(int i = 0; i < broadcastCount; ++i) {
         this.broadcaster.broadcast(LauncherEvent.CHANNEL_VERSION, this);
      }

      ArrayList deferred = new ArrayList();

      for(ShortcutRecord entry : (Iterable<ShortcutRecord>)snapshot.entries) {
         deferred.add(this.itemMapper.map(entry));
      }

      // Both lists are replaced wholesale rather than merged, so earlier entries are discarded.
      this.deferredItems = deferred;
      ArrayList records = new ArrayList();

      for(ResourceEntry file : (Iterable<ResourceEntry>)snapshot.files) {
         records.add(new ClassSourceRecord(file, this.userManager.userHandle));
      }

      this.items = records;
   }

   public final synchronized void clearSortedCache() {
      // The next getSortedItems call rebuilds the list.
      this.sortedCache = null;
   }

   public final synchronized ArrayList getNonSpecialSlots() {
      AppItem2[] slots = this.slots;
      ArrayList items = new ArrayList();
      int length = slots.length;

      for(int i = 0; i < length; ++i) {
         AppItem2 item = slots[i];
         // Keeps only loadable slots whose component package differs from SpecialType.SPECIAL.
         if(item != null && item.isLoadable() && !Intrinsics.areEqual(item.component.packageName, SpecialType.SPECIAL)) {
            items.add(item);
         }
      }

      return items;
   }

   @Override
   public final AlertDialogHandle buildTip(LauncherEvent event, AlertContext context) {
      StringBuilder hashBuilder = new StringBuilder();
      AppItem2[] slots = this.slots;

      // Only the first 30 slots feed the hash string, each filled one adding its label hash and the
      // absolute hashes of its target package and component.
      for(AppItem2 slot : (List<AppItem2>)CollectionsKt.take(ArraysKt.asList(slots), 30)) {
         if(slot == null) {
            continue;
         }
         hashBuilder.append(slot.label.hashCode());
         hashBuilder.append(Math.abs(slot.itemInfo.packageName.hashCode()));
         hashBuilder.append(Math.abs(slot.component.hashCode()));
      }

      // The built string of concatenated hashes is what gets handed to the card builder.
      return CardBuilder.build((CardBuilder)context.builder, context, 0, hashBuilder, 0, 0, null, new DefinitionFactory(12), 234);
   }

   public final synchronized void removeDeferredAt(int index) {
      ArrayList deferred = this.deferredItems;
      CollectionsKt.removeAll(deferred, new IndexOp(index, 10));
   }

   @Override
   public final boolean shouldShowTip(LauncherEvent event) {
      // Every event is accepted.
      return true;
   }

   public final synchronized ArrayList getItems() {
      ArrayList items = this.items;
      // A copy, for the same reason as getDeferredItems.
      return new ArrayList(items);
   }

   public final synchronized ArrayList resolveAll(List keys, boolean excludeLoading) {
      ArrayList result = new ArrayList();
      Iterator iterator = keys.iterator();

      while(iterator.hasNext()) {
         ItemKey key = (ItemKey)iterator.next();
         // Calls lookupItem directly because this method already holds the monitor; unresolved
         // keys are skipped, so the result can be shorter than keys and positions need not line
         // up.
         AppItem item = this.lookupItem(key, excludeLoading);
         if(item != null) {
            result.add(item);
         }
      }

      return result;
   }

   public final synchronized AppItem2 getSlotAt(int index, boolean excludeLoading) {
      AppItem2[] slots = this.slots;
      AppItem2 slot;
      // Too large an index gives null instead of throwing; a negative one still throws.
      if(index >= slots.length) {
         slot = null;
      } else {
         slot = slots[index];
      }

      return slot != null && (slot.isLoadable() || !excludeLoading) ? slot : null;
   }

   public final AppItem resolveItem(AppItem item) {
      // Includes loading items, and falls back to the argument itself when the model does not know
      // its key.
      AppItem found = this.findItem(item.itemKey, false);
      AppItem resolved = found;
      if(found == null) {
         resolved = item;
      }

      return resolved;
   }

   public final synchronized void setSlot(AppItem2 slot) {
      int index = slot.itemKey.id;
      AppItem2[] slots = this.slots;
      if(index >= slots.length) {
         // The array grows past the needed index; for example a length of 5 and id 7 give a length
         // of 18, with entries 5 to 17 null except the new one.
         this.slots = Arrays.copyOf(slots, index + 11);
      }

      this.slots[index] = slot;
   }

   public final synchronized void clearSlot(int index) {
      AppItem2[] slots = this.slots;
      // Indexes past the end are ignored, since such a slot is already empty.
      if(index < slots.length) {
         slots[index] = null;
      }

   }

   /**
    * Not synchronized itself; findItem and resolveAll call it under the monitor. Type 0 reads
    * slots, 1 scans items, 2 scans deferred items and may query the icon database, and 6 with a
    * nonzero id goes to iconLoader; every other type yields null.
    */
   public final AppItem lookupItem(ItemKey key, boolean excludeLoading) {
      int type = key.type;
      int id = key.id;
      AppItem item;
      if(type != 0) {
         int position = 0;
         if(type == 1) {
            ArrayList items = this.items;
            int size = items.size();
            Object candidate;
            // A linear scan by id, not a binary search, because comparator order is not keyed on
            // id.
            do {
               if(position >= size) {
                  candidate = null;
                  break;
               }

               candidate = items.get(position);
               position++;
            } while(((ClassSourceRecord)candidate).itemKey.id != id);

            item = (ClassSourceRecord)candidate;
         } else if(type == 2) {
            ArrayList deferred = this.deferredItems;
            int size = deferred.size();
            Object candidate;
            do {
               if(position >= size) {
                  candidate = null;
                  break;
               }

               candidate = deferred.get(position);
               position++;
            } while(((CheckItem)candidate).itemKey.id != id);

            item = (CheckItem)candidate;
            if(item == null) {
               // the database is never queried from the main thread
               Looper mainLooper = Looper.getMainLooper();
               if(Intrinsics.areEqual(Looper.myLooper(), mainLooper)) {
                  item = null;
               } else {
                  IconRecord record;
                  try {
                     record = this.database.getIconDatabase().getById(id);
                  } catch (SQLException e) {
                     // A failed query is logged and treated as a missing record.
                     ErrorLogger.log(e);
                     record = null;
                  }

                  if(record == null) {
                     item = null;
                  } else {
                     item = this.itemMapper.map(record);
                  }
               }
            }
         } else if(type == 6 && id != 0) {
            // Id 0 is excluded here and falls through to null.
            item = this.iconLoader.load(id);
         } else {
            item = null;
         }
      } else {
         AppItem2[] slots = this.slots;
         if(id < slots.length) {
            item = slots[id];
         } else {
            item = null;
         }
      }

      // One filter for every type: with excludeLoading true, items that are not loadable are
      // hidden.
      return item != null && (item.isLoadable() || !excludeLoading) ? item : null;
   }

   public final synchronized List getSortedItems() {
      // The device's language changed since (the home made again in it): the items are sorted again in the new one.
      if(!java.util.Locale.getDefault().equals(this.sortedLocale)) {
         this.sortedLocale = java.util.Locale.getDefault();
         this.sortedCache = null;
      }
      ArrayList cached = this.sortedCache;
      if(cached != null) {
         // The cached list itself is returned, not a copy, so callers share one instance.
         return cached;
      }

      // Both helpers are synchronized too; the monitor is reentrant, so these nested calls do not
      // block.
      ArrayList slotItems = this.getNonSpecialSlots();
      ArrayList deferred = this.getDeferredItems();
      ArrayList sorted = new ArrayList(slotItems.size() + deferred.size());
      sorted.addAll(slotItems);
      int size = deferred.size();
      int i = 0;

      while(i < size) {
         CheckItem deferredItem = (CheckItem)deferred.get(i);
         i++;
         // Only deferred items whose hasFlagUpdated is true take part in the sorted list.
         if(deferredItem.hasFlagUpdated()) {
            sorted.add(deferredItem);
         }
      }

      // Smart sort defaults to on; a change to this preference takes effect only after
      // clearSortedCache or a locale change, because the cached list is reused until then.
      boolean smartSort = this.preferences.getBoolean("dralalio.launcher.key.SMART_SORT", true);
      Collections.sort(sorted, smartSort ? AppItem.LEVEL_SIXTEEN : AppItem.LEVEL_SEVENTEEN);
      this.sortedCache = sorted;
      return sorted;
   }

   public final Object loadSection(int index, Function1 callback, Continuation continuation) {
      // A new SectionLoader is created for every call.
      return (new SectionLoader(20, this)).load(index, callback, continuation);
   }

   /** The app model that publishes other apps' pin requests for the home screen to place. */
   public final Object launcherAppModel = new DefaultLauncherAppModel();
   /** Tells the home screen that a request waits for it. */
   public final RequestNotifier notifyController = new RequestNotifier();

   /** Withdraws a published pin request once the side waiting for it was cancelled. */
   public final void removePinRequest(PinResult request) {
      ((DefaultLauncherAppModel) this.launcherAppModel).flowRequestPinShortcut.remove(request);
   }
}
