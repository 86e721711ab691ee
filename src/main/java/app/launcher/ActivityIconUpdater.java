/*
 * Reconciles the launcher's stored activity records for one package and user with the activities
 * the system currently reports, and turns the difference into calls on a ResultCollector.
 * updatePackage first fills aliasMap, then keys activityMap by class name, with alias names
 * replaced by their targets, so each entry holds an old side and a new side. It then walks that
 * map to update, remove or add records. Both maps are instance fields cleared at the start of each
 * call, so their contents belong to the latest call only.
 */
package app.launcher;

import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;

import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.text.StringsKt;

public final class ActivityIconUpdater {
  public final LauncherContext context;
  public final ActivityRepository repository;
  public final ClxListener provider;
  public final long serial;
  public final ResultCollector listener;

  /**
   * Held as Object and cast to kotlin Lazy where used; its value is the ActivityItemFactory that
   * builds every record passed to putActivity.
   */
  public final Object lazyFactory;
  /**
   * Class name to the matched pair of stored and current activity. Insertion order puts current
   * activities first, then stored activities that have no current match.
   */
  public final LinkedHashMap<String, ActivityEntry> activityMap;
  /**
   * Alias class name to target activity class name; filled only when each side has exactly one
   * activity.
   */
  public final LinkedHashMap<String, String> aliasMap;

  public ActivityIconUpdater(LauncherContext context, ActivityRepository repository,
      ClxListener provider, long serial, ResultCollector listener) {
    this.context = context;
    this.repository = repository;
    this.provider = provider;
    this.serial = serial;
    this.listener = listener;
    this.lazyFactory = Lazies.lazy(3, new IndexedLambda(19, context));
    this.activityMap = new LinkedHashMap<>();
    this.aliasMap = new LinkedHashMap<>();
  }

  // Matches the stored activities of a package against its current launcher activities and
  // reports changed, removed and added ones. If there is exactly one activity on each side,
  // activity aliases of the package are resolved so that an alias counts as its target.
  public
  void updatePackage(PackageEvent event) {
    PackageManager packageManager = context.packageManager;
    PackageInfo packageInfo = PackageLookup.getPackageInfo(packageManager, event.packageName);
    // The event carries only a user serial; the UserHandle is needed for the system activity query
    // and for the AppTarget comparison below.
    UserHandle user = ((UserRegistry) context.userRegistry).getUserForSerial(event.userSerial);
    AppTarget target = new AppTarget(event.packageName, user);

    activityMap.clear();
    aliasMap.clear();

    List<ActivityInfoRecord> oldActivities = repository.getActivities(
        event.packageName, event.userSerial);
    Collection<LauncherActivityInfo> newActivities =
        ((LauncherAppsSource) context.activitySource).getActivityList(event.packageName, user);

    if (oldActivities.size() == 1 && newActivities.size() == 1) {
      Logger3.logger.debug(
          "Possible icon replacement for " + event.packageName + ", filling alias map.");
      ActivityInfo[] activities;
      // Any lookup failure leaves activities null, so aliasMap stays empty and matching falls back
      // to plain class names.
      try {
        activities = packageManager.getPackageInfo(event.packageName,
            LauncherContext.PACKAGE_FLAGS).activities;
      } catch (PackageManager.NameNotFoundException e) {
        Logger3.logger.debug(
            "Package " + event.packageName + " not found, skipping alias resolution.");
        activities = null;
      } catch (RuntimeException e) {
        Logger3.logger.debug(
            "Package manager has died or is not available, skipping alias resolution for "
                + event.packageName + ".");
        activities = null;
      }
      if (activities != null) {
        for (ActivityInfo activity : activities) {
          String target2 = activity.targetActivity;
          // Only entries with a non-blank targetActivity are aliases; ordinary activities are
          // skipped.
          if (target2 != null && !StringsKt.isBlank(target2)) {
            Logger3.logger.debug(
                "Found alias: " + activity.name + " -> " + target2);
            aliasMap.put(activity.name, target2);
          }
        }
      }
    }

    // Convert to a map, taking aliases into account.
    for (LauncherActivityInfo activity : newActivities) {
      String name = activity.getComponentName().getClassName();
      String alias = aliasMap.get(name);
      if (alias != null) {
        Logger3.logger.debug(
            "[New] Resolved activity '" + name + "' to alias '" + alias + "'");
        // Keyed under the target name so that an alias and its stored target land on the same
        // entry; a later activity with the same key replaces the earlier one.
        name = alias;
      }
      activityMap.put(name, new ActivityEntry(null, activity));
    }
    for (ActivityInfoRecord activity : oldActivities) {
      String name = activity.className;
      String alias = aliasMap.get(name);
      if (alias != null) {
        Logger3.logger.debug(
            "[Old] Resolved activity '" + name + "' to alias '" + alias + "'");
      }
      if (alias != null) {
        name = alias;
      }

      // A stored activity with no current counterpart becomes an old-only entry. Otherwise it
      // joins the current one, and aliased records whether the match went through an alias.
      ActivityEntry entry = activityMap.get(name);
      if (entry == null) {
        activityMap.put(name, new ActivityEntry(activity, null));
      } else {
        entry.oldActivity = activity;
        entry.aliased = (alias != null);
      }
    }

    for (ActivityEntry entry : activityMap.values()) {
      ActivityInfoRecord oldActivity = entry.oldActivity;
      LauncherActivityInfo newActivity = entry.newActivity;
      if (oldActivity != null && newActivity != null) {
        // The change check runs only when there is package info and no alias; otherwise the record
        // is always rebuilt. For example, a stored alias class resolved to its target goes
        // straight to createItem.
        if (packageInfo != null && !entry.aliased) {
          if (!ActivityChangeCheck.shouldUpdate(
              newActivity, oldActivity, packageInfo, target.user,
              this.provider, this.serial, true)) {
            Logger3.logger.debug(
                "Skipping update of an activity of " + target.packageName + ".");
            continue;
          }
        }

        ActivityInfoRecord updated = ((ActivityItemFactory) ((Lazy) lazyFactory).getValue())
            .createItem(newActivity, packageInfo, oldActivity, false);
        Logger3.logger.debug(
            "update " + updated.label + ": flags=" + oldActivity.flags
                + "->" + updated.flags);

        // Picks the items whose AppTarget equals this package and user. Only when some exist is
        // the component registry invalidated and their icons cleared.
        List<CheckItem> deferredItems = ((ItemStore) context.itemStore).getItems();
        List<CheckItem> updatedItems = new ArrayList<>();
        for (CheckItem deferredItem : deferredItems) {
          if (Intrinsics.areEqual(deferredItem.target, target)) {
            updatedItems.add(deferredItem);
          }
        }
        if (!updatedItems.isEmpty()) {
          context.componentRegistry.invalidate();

          // Clear the stored icon data of this app's items and report them.
          IconDatabase users = context.database.iconDao();
          for (CheckItem item : updatedItems) {
            IconRecord icon = users.find(item.iconRef.id);
            if (icon != null) {
              // The stored icon bytes are replaced by an empty array before the record is
              // reported; the record itself is not deleted.
              icon.iconData = new byte[0];
              this.listener.updateIcon(icon);
            }
          }
        }

        this.listener.putActivity(updated);
      } else if (oldActivity != null) {
        // Old-only entry: the activity is gone, so its stored item is removed by id.
        this.listener.removeActivity(
            new ItemKey(oldActivity.id, 0));
      } else if (newActivity != null) {
        // New-only entry: a fresh record is built with no old record to carry over.
        this.listener.putActivity(
            ((ActivityItemFactory) ((Lazy) lazyFactory).getValue()).createItem(newActivity,
                packageInfo, null, true));
      } else {
        // Each entry is created with at least one side set, so an entry with neither side stops
        // the update with an exception.
        throw new SwitchCaseException(entry);
      }
    }
  }
}
