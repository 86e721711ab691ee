/*
 * Runs one of many small background bodies over the object in input, chosen by caseIndex: reading
 * the next alarm, items, cache versions, calendars, changed package states, the wallpaper palette,
 * icon pack categories, labels and icons. invoke is the entry point: for every case it asks
 * qQRNpilAzjzElZsif1wFymobL3 for a fresh BackgroundTaskLambda2 carrying the same input and case
 * number (29 for the default) and runs that object's KDPf3HiLbJ0 with the unit value. KDPf3HiLbJ0
 * here holds the case bodies, each returning its result or null when it finds nothing. Any
 * Throwable a body raises leaves through rethrow$ with its own type. The two final fields are the
 * only state, and no case writes them.
 */
package app.launcher;

import android.app.AlarmManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.UserHandle;
import android.provider.CalendarContract;
import android.util.Size;
import app.launcher.CTeTkFN3xBx405;
import app.launcher.D1ISv5yvd68Hwwf0Y91QV;
import org.koin.core.scope.Scope;
import app.launcher.F349sj6HHxSA2wGgT6Xuo1E83zO;
import app.launcher.FJ7KBNQ99cAoWKcIEdlKDP7dD;
import app.launcher.JMrHtMr7b9hY9ZBvGBdAVayic;
import app.launcher.LbEcfR6oFG;
import app.launcher.MpslutRPFxm52KFsn2S0;
import app.launcher.P66ZkdwO5HcZzXI9j3NMmZCa;
import kotlin.jvm.internal.Reflection;
import app.launcher.TzTYMOZtOJbc;
import app.launcher.Weoitk75P3fVfZFhrT8bQz;
import app.launcher.afsfup7WA1VVEJzysoFCufH;
import app.launcher.b5iDywyDfOpQyfcl;
import app.launcher.bDxuwMRH5bTCdFXDqWc;
import app.launcher.d7KLdGW3oGxcuYPtH3e90FtEKU7f;
import org.koin.java.KoinJavaComponent;
import app.launcher.pyeafgURzKg51JtUmhhF;
import app.launcher.uVpb89XpYSePzjzp4yZ8v;
import app.launcher.ugiRRqqQTDETC2caKsCOI3Hw;
import app.launcher.w2IQIjhLbvTKsrbyz;
import app.launcher.xZHp09ULuPRpJZwJkqaNNFp9TPS;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.theming.WallpaperColorPalette;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.SwitchCaseException;
import java.util.Objects;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import kotlin.jvm.functions.Function2;
import app.launcher.ZQcd1ROlanrZ53V3mUsEU;
import app.launcher.bFcLjAnCc8lkRo4djtk7XKjaZHh;
import app.launcher.fQK3hBe9xLpwgBGDIkDOYK;
import app.launcher.lfyfRO5zxuvgFX;
import dralalio.launcher.R;
import java.util.ArrayList;
import java.util.List;
import app.launcher.mnTnRpSvxGZqqaqyw8omqo;

/**
 * The cases of the shrinker-merged BackgroundTaskLambda2 that no caller in the code constructs (its
 * caller, OnboardingCoroutine, builds case 13 for the credits screen). caseIndex picks the task body
 * and input is the object that task works on.
 */
public final class BackgroundTaskLambda2Orphans extends mnTnRpSvxGZqqaqyw8omqo implements Function2 {
   /**
    * The task number. KDPf3HiLbJ0, invoke and qQRNpilAzjzElZsif1wFymobL3 all switch on it, and a
    * value with no case of its own falls to their default branches, which treat input as an
    * ItemLabelTask.
    */
   public final int caseIndex;
   /**
    * Each case casts this to its own type, so a caseIndex paired with an input of another type
    * fails with a ClassCastException that leaves through rethrow$.
    */
   public final Object input;

   /**
    * Only stores its arguments; the completion goes to the superclass, and nothing runs until
    * invoke or KDPf3HiLbJ0 is called.
    */
   public BackgroundTaskLambda2Orphans(Object input, Continuation completion, int caseIndex) {
      super(2, completion);
      this.caseIndex = caseIndex;
      this.input = input;
   }

   @Override
   public final Object KDPf3HiLbJ0(Object result) {
      // The try covers every case, so checked and unchecked failures alike reach rethrow$ and
      // leave unwrapped.
      try {
         int i = this.caseIndex;
         // value starts as null, and several cases return it untouched when they find nothing (no
         // alarm, no palette update, no icon, no home activity). index starts at 0 and serves as a
         // loop index in cases 3, 5 and 7, as a counter in case 14 and as a plain 0 in case 19.
         Object value = null;
         int index = 0;
         switch (i) {
            case 0:
               {
                  // Every case begins by handing result to lfyfRO5zxuvgFX.qkgqicFAmegTL0 before
                  // its own work.
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  // AlarmManager.getNextAlarmClock returns null when no alarm clock is set, and
                  // the task then returns null instead of a time.
                  AlarmManager.AlarmClockInfo nextAlarmClock = ((AlarmManager)((NextAlarmSource)this.input).alarmManager.getValue()).getNextAlarmClock();
                  if (nextAlarmClock != null) {
                     long triggerTime = nextAlarmClock.getTriggerTime();
                     // The trigger time is wall-clock milliseconds since the epoch, boxed as a
                     // Long so that null can mean there is no alarm.
                     value = new Long(triggerTime);
                  }

                  return value;
               }
            case 1:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  ItemListSource source = (ItemListModel)this.input;
                  JMrHtMr7b9hY9ZBvGBdAVayic[] properties = ItemListModel.delegatedProperties;
                  // Returns the item store's list as the repository holds it at this moment.
                  return ((ItemRepository)source.itemRepository).itemStore.getItems();
               }
            case 2:
               lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
               // The whole task is the source's own load call.
               return ((DataSource)((DataLoader)this.input).source)
                  .load();
            case 3:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  // Case 3 builds the list of category/package index pairs, at most 64, from the
                  // launcher's items.
                  List items = ((ItemRepository)((CategorySampleBuilder)this.input).itemRepository)
                     .itemStore
                     .getItems();
                  int capacity = afsfup7WA1VVEJzysoFCufH.NfpEjTcxVG(items, 10);
                  ArrayList packageNames = new ArrayList(capacity);
                  // The loop below indexes by position, so the store's items must be an ArrayList
                  // or this cast fails.
                  ArrayList itemList = (ArrayList)items;
                  int size = itemList.size();
                  int position = 0;

                  while (position < size) {
                     Object element = itemList.get(position);
                     position++;
                     // One package name per item; the same package can appear more than once here,
                     // and xd8s491IHZS51C8Ya then makes the installed set from the list.
                     packageNames.add(((LauncherItem)element).appId.packageName);
                  }

                  Set installed = fQK3hBe9xLpwgBGDIkDOYK.xd8s491IHZS51C8Ya(packageNames);
                  pyeafgURzKg51JtUmhhF packageIndices = PackageCategories.packageIndices;
                  ArrayList pairs = new ArrayList();
                  // Walks every known package-to-category entry, and only packages found in the
                  // installed set give a pair.
                  Iterator entries = ((CTeTkFN3xBx405)PackageCategories.packageCategoryIds.entrySet()).iterator();

                  while (entries.hasNext()) {
                     Map.Entry entry = (Map.Entry)entries.next();
                     String key = (String)entry.getKey();
                     if (installed.contains(key)) {
                        Object packageIndex = packageIndices.get(key);
                        // packageIndices must hold every package that has a category; a package
                        // with a category but no index ends the task with this exception.
                        if (packageIndex == null) {
                           throw new IllegalArgumentException("Required value was null.");
                        }

                        int intValue = ((Number)packageIndex).intValue();
                        int intValue1 = ((Number)entry.getValue()).intValue();
                        // IndexPair takes the category id first and the package index second; the
                        // filler pairs below keep that order.
                        pairs.add(new IndexPair(intValue1, intValue));
                     }
                  }

                  // Filler pairs are added only when the installed packages give fewer than 64;
                  // with 64 or more the list goes straight to the shuffle.
                  if (pairs.size() < 64) {
                     CategorySampleBuilder.Companion.getClass();
                     List categoryNames = FJ7KBNQ99cAoWKcIEdlKDP7dD.Obd2o6LEFytP(
                        new String[]{
                           "text messaging",
                           "social media",
                           "web browser",
                           "movies",
                           "music",
                           "email",
                           "maps and navigation",
                           "image gallery",
                           "calling",
                           "banking",
                           "shopping",
                           "office",
                           "todo list",
                           "files",
                           "cloud storage",
                           "calendar",
                           "home",
                           "calculator",
                           "photography",
                           "fitness",
                           "language education",
                           "authenticator",
                           "clock and sleep",
                           "tools",
                           "food",
                           "jobs",
                           "game",
                           "books",
                           "taxi and rideshare",
                           "news",
                           "dating",
                           "video player"
                        }
                     );
                     // categoryIndices maps each category name to its id; a name listed above
                     // without an entry there throws below.
                     pyeafgURzKg51JtUmhhF categoryIndices = CategoryNames.indices;
                     Set allPackages = packageIndices.keySet();
                     Collection candidates;
                     // Filler packages come from every known package when nothing is installed,
                     // and otherwise only from known packages that are not installed, so filler
                     // pairs never repeat an installed package.
                     if (installed.isEmpty()) {
                        candidates = fQK3hBe9xLpwgBGDIkDOYK.xd8s491IHZS51C8Ya(allPackages);
                     } else {
                        candidates = new LinkedHashSet();
                        Iterator packageIterator = ((CTeTkFN3xBx405)allPackages).iterator();

                        while (packageIterator.hasNext()) {
                           Object element = packageIterator.next();
                           if (!installed.contains(element)) {
                              candidates.add(element);
                           }
                        }
                     }

                     // The shortfall is capped at the number of names. For example, with 10
                     // installed pairs the shortfall is 54; with the 32 names listed above it is
                     // cut to 32, so 42 pairs go to the shuffle. Names are taken in list order, so
                     // a cap always drops the later names.
                     int missing = 64 - pairs.size();
                     int categoryCount = categoryNames.size();
                     if (missing > categoryCount) {
                        missing = categoryCount;
                     }

                     while (index < missing) {
                        Object categoryIndex = categoryIndices.get(categoryNames.get(index));
                        if (categoryIndex == null) {
                           throw new IllegalArgumentException("Required value was null.");
                        }

                        int intValue = ((Number)categoryIndex).intValue();
                        xZHp09ULuPRpJZwJkqaNNFp9TPS random = Weoitk75P3fVfZFhrT8bQz.aUFcA26U0U7Tp45TT;
                        // Each filler pair joins the next category with a package that
                        // fQK3hBe9xLpwgBGDIkDOYK.IPsju3XDCJnU42qrTagz takes from candidates; that
                        // package must have an index, or the task throws.
                        Object packageIndex = packageIndices.get(fQK3hBe9xLpwgBGDIkDOYK.IPsju3XDCJnU42qrTagz(candidates));
                        if (packageIndex == null) {
                           throw new IllegalArgumentException("Required value was null.");
                        }

                        int intValue1 = ((Number)packageIndex).intValue();
                        pairs.add(new IndexPair(intValue, intValue1));
                        index++;
                     }
                  }

                  // Collections.shuffle uses its default random source, so the installed and
                  // filler pairs are mixed in a new order on each run before the list is handed on
                  // with the bound 64.
                  Collections.shuffle(pairs);
                  return fQK3hBe9xLpwgBGDIkDOYK.Ylbb77ccHoSzPQWaD5Ta(64, pairs);
               }
            case 4:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  // Case 4 orders a fixed list of popular package names so that the ones the user
                  // already has come first.
                  List items = ((ItemRepository)((PopularAppsList)this.input).itemRepository)
                     .itemStore
                     .getItems();
                  Iterator iterator = D1ISv5yvd68Hwwf0Y91QV.tG4S5ia5pbLvS(new d7KLdGW3oGxcuYPtH3e90FtEKU7f(1, items), ItemPredicates.isAppItem)
                     .iterator();
                  Set installedPackages;
                  // The set of installed packages is built three ways (the shared empty set, a
                  // singleton, or a LinkedHashSet for two or more), and it is used only for
                  // membership tests below.
                  if (!iterator.hasNext()) {
                     installedPackages = P66ZkdwO5HcZzXI9j3NMmZCa.aUFcA26U0U7Tp45TT;
                  } else {
                     String packageName = ((AppItem)iterator.next()).appId.packageName;
                     if (!iterator.hasNext()) {
                        installedPackages = Collections.singleton(packageName);
                     } else {
                        LinkedHashSet set = new LinkedHashSet();
                        set.add(packageName);

                        while (iterator.hasNext()) {
                           set.add(((AppItem)iterator.next()).appId.packageName);
                        }

                        installedPackages = set;
                     }
                  }

                  PopularAppsList.Companion.getClass();
                  // The fixed list of popular package names; its order is kept within each of the
                  // two groups below.
                  Iterable iterable = FJ7KBNQ99cAoWKcIEdlKDP7dD.Obd2o6LEFytP(
                     new String[]{
                        "com.openai.chatgpt",
                        "com.sec.android.app.clockpackage",
                        "com.samsung.android.calendar",
                        "md.obsidian",
                        "com.einnovation.temu",
                        "com.coloros.filemanager",
                        "com.oplus.games",
                        "com.beeper.chat",
                        "com.google.earth",
                        "com.life360.android.safetymapd",
                        "com.lidl.eci.lidlplus",
                        "ru.zdevs.zarchiver",
                        "ee.mtakso.client",
                        "xyz.blueskyweb.app",
                        "com.google.android.apps.youtube.creator",
                        "co.hinge.app",
                        "com.samsung.android.voc",
                        "com.nianticlabs.monsterhunter",
                        "com.jingdong.app.mall",
                        "com.xingin.xhs",
                        "com.mcdonalds.mobileapp",
                        "com.autonavi.minimap",
                        "com.HoYoverse.hkrpgoversea",
                        "com.jio.media.ondemand",
                        "org.torproject.torbrowser",
                        "com.ing.mobile",
                        "shondha.devapps.walls",
                        "com.google.android.apps.bard",
                        "moe.shizuku.privileged.api",
                        "com.beemdevelopment.aegis",
                        "com.ichi2.anki",
                        "com.microsoft.copilot",
                        "com.samsung.android.goodlock",
                        "com.samsung.android.dialer",
                        "de.danoeh.antennapod",
                        "net.dinglisch.android.taskerm",
                        "app.mihon",
                        "com.sec.android.app.camera",
                        "com.looker.droidify",
                        "proton.android.pass",
                        "org.fdroid.fdroid",
                        "com.letterboxd.letterboxd",
                        "com.samruston.buzzkill",
                        "com.google.android.apps.recorder",
                        "com.mihoyo.hoyolab",
                        "tv.plex.labs.plexamp",
                        "org.cromite.cromite",
                        "com.bandcamp.android",
                        "ai.perplexity.app.android",
                        "com.starfinanz.smob.android.sfinanzstatus",
                        "com.kfc.us.mobile",
                        "com.emn8.mobilem8.nativeapp.bk",
                        "com.Dominos",
                        "com.starbucks.mobilecard",
                        "com.subway.mobile.subwayapp03",
                        "com.papajohns.android",
                        "com.topjohnwu.magisk",
                        "com.grubhub.android",
                        "com.onepassword.android",
                        "com.samsung.android.messaging",
                        "com.google.android.GoogleCamera",
                        "net.daylio",
                        "com.naver.linewebtoon",
                        "com.youneedabudget.evergreen.app",
                        "com.hulu.plus",
                        "com.globe.gcash.android",
                        "com.softpauer.f1timingapp2014.basic",
                        "com.overdrive.mobile.android.libby",
                        "com.teslamotors.tesla",
                        "com.udemy.android",
                        "com.nytimes.android",
                        "com.zerodha.kite3",
                        "co.uk.getmondo",
                        "com.target.ui",
                        "com.sonos.acr2",
                        "com.android.camera",
                        "com.instructure.candroid",
                        "com.snapwork.hdfc",
                        "com.bambuna.podcastaddict",
                        "com.transferwise.android",
                        "com.americanexpress.android.acctsvcs.us",
                        "cc.forestapp",
                        "eu.kanade.tachiyomi",
                        "br.com.brainweb.ifood",
                        "com.walmart.android",
                        "com.blizzard.messenger",
                        "com.nextcloud.client",
                        "com.disney.starplus",
                        "com.sbi.lotusintouch",
                        "de.komoot.android",
                        "com.robtopx.geometryjump",
                        "com.fsck.k9",
                        "com.ninegag.android.app",
                        "com.konylabs.capitalone",
                        "com.citymapper.app.release",
                        "com.stremio.one",
                        "com.espn.score_center",
                        "com.nintendo.znca",
                        "com.evernote",
                        "com.tokopedia.tkpd",
                        "com.yum.pizzahut"
                     }
                  );
                  // Splits the fixed list into installed and not installed, each group in list
                  // order. For example, if three of the listed packages are installed, those three
                  // lead and the rest follow in list order; lYfy2imcGp1iPmX joins the two groups
                  // and Ylbb77ccHoSzPQWaD5Ta then receives the bound 50.
                  ArrayList installedFirst = new ArrayList();
                  ArrayList notInstalled = new ArrayList();
                  Iterator packageIterator = iterable.iterator();

                  while (packageIterator.hasNext()) {
                     Object packageName = packageIterator.next();
                     if (installedPackages.contains((String)packageName)) {
                        installedFirst.add(packageName);
                     } else {
                        notInstalled.add(packageName);
                     }
                  }

                  return fQK3hBe9xLpwgBGDIkDOYK.Ylbb77ccHoSzPQWaD5Ta(50, fQK3hBe9xLpwgBGDIkDOYK.lYfy2imcGp1iPmX(installedFirst, notInstalled));
               }
            case 5:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  ((PackageUserLoader)this.input).getClass();
                  // The cast and getClass on input throw if input is null or of another type, but
                  // the rows come from the Database held in Koin's root scope, not from input.
                  PackageUserEntity[] entities = ((Database)((Scope)KoinJavaComponent.getKoin()
                           .getScopeRegistry()
                           .getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(Database.class), null, null))
                     .packageUserDao()
                     .getAll();
                  int length = entities.length;
                  ArrayList keys = new ArrayList(length);
                  int count = entities.length;

                  while (index < count) {
                     PackageUserEntity entity = entities[index];
                     String packageName = entity.packageName;
                     long userSerial = entity.userSerial;
                     // One key per stored row, with no filtering; whether duplicate package/user
                     // pairs collapse is left to xd8s491IHZS51C8Ya.
                     keys.add(new PackageUserKey(packageName, userSerial));
                     index++;
                  }

                  return fQK3hBe9xLpwgBGDIkDOYK.xd8s491IHZS51C8Ya(keys);
               }
            case 6:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  Context context = ((ContextOwner)this.input).context;
                  // Wraps the owner's context in a new ContextSnapshot, built on the background
                  // thread.
                  return new ContextSnapshot(context);
               }
            case 7:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  // File.listFiles returns null when the cache directory can't be listed, and the
                  // task then returns ZQcd1ROlanrZ53V3mUsEU.aUFcA26U0U7Tp45TT instead of a list.
                  File[] files = ((VersionedCache)this.input).context.getCacheDir().listFiles();
                  Object versions;
                  if (files == null) {
                     versions = ZQcd1ROlanrZ53V3mUsEU.aUFcA26U0U7Tp45TT;
                  } else {
                     ArrayList list = new ArrayList();
                     int length = files.length;

                     while (index < length) {
                        File file = files[index];
                        // A file becomes a version only if its whole name matches
                        // VERSION_FILE_PATTERN, group 1 is present and
                        // MpslutRPFxm52KFsn2S0.yGo2p0fWIynM9i6Ca2t2mK4WM turns it into a non-null
                        // Integer; every other file is skipped without error.
                        Matcher matcher = VersionedCache.VERSION_FILE_PATTERN.matcher(file.getName());
                        CacheVersion version;
                        if (matcher.matches()) {
                           String s = matcher.group(1);
                           Integer integer;
                           if (s != null) {
                              integer = MpslutRPFxm52KFsn2S0.yGo2p0fWIynM9i6Ca2t2mK4WM(s);
                           } else {
                              integer = null;
                           }

                           if (integer != null) {
                              CacheVersionCompanion companion = CacheVersion.Companion;
                              int intValue = integer;
                              companion.getClass();
                              // A negative number in a matching name throws, and the throw leaves
                              // through rethrow$, so one such file fails the whole listing instead
                              // of being skipped.
                              if (intValue < 0) {
                                 throw new IllegalArgumentException("Version cannot be negative");
                              }

                              version = new CacheVersion(intValue);
                           } else {
                              version = null;
                           }
                        } else {
                           version = null;
                        }

                        if (version != null) {
                           list.add(version);
                        }

                        index++;
                     }

                     versions = list;
                  }

                  return versions;
               }
            case 8:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  ContentLoader loader = (ContentLoader)this.input;
                  // The flag is set before refresh is called, so refresh already runs with loaded
                  // true.
                  loader.loaded = true;
                  loader.refresh();
                  return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
               }
            case 9:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  ContentResolver contentResolver = ((CalendarRepository)this.input).context.getContentResolver();
                  ArrayList list = new ArrayList();
                  // Reads every calendar row with CalendarRepository.PROJECTION, sorted by account
                  // name, then display name, then id, so rows with the same names still come in a
                  // fixed order; CursorRowReaders(list, 1) adds the rows to list.
                  CursorQueries.query(
                     contentResolver,
                     CalendarContract.Calendars.CONTENT_URI.buildUpon().build(),
                     CalendarRepository.PROJECTION,
                     "account_name ASC, calendar_displayName ASC, _id ASC",
                     new CursorRowReaders(list, 1)
                  );
                  return list;
               }
            case 10:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  // Case 10 compares the saved package states with freshly queried ones and
                  // returns the package/user keys of every entry that was updated, removed or
                  // added.
                  ArrayList changed = new ArrayList();
                  NscChangeDetector detector = (NscChangeDetector)this.input;
                  // The saved states come from the state store through StateReader and
                  // StateLambdas(11), and are copied so the loop below works on its own list.
                  List saved = (List)StateReader.read(
                     ((PackageStateStore)detector.stateStore).states, true, false, new StateLambdas(11)
                  );
                  ArrayList previous = new ArrayList(saved);
                  LauncherAppsProvider provider = (LauncherAppsProvider)((AppsProvider)detector.appsProvider);
                  // Each query passes the provider's flags with bit 4 added.
                  int queryFlags = provider.queryFlags;
                  ArrayList users = ((UserProfiles)provider.userProfiles).getUserHandles();
                  ArrayList fetched;
                  // With one user profile the states come from a single query; with several, each
                  // profile is queried in turn and its results appended to one list.
                  if (users.size() == 1) {
                     fetched = LauncherAppsProvider.queryPackageStates(
                        provider, queryFlags | 4, null, (UserHandle)fQK3hBe9xLpwgBGDIkDOYK.NgEJNRu1VErur4oDhrHR3eOvn3(users), null, 24
                     );
                  } else {
                     fetched = new ArrayList();
                     int userCount = users.size();

                     for(int userIndex = 0; userIndex < userCount; ++userIndex) {
                        fQK3hBe9xLpwgBGDIkDOYK.McTRwecUHQeRnEnetIfVeVo4(
                           fetched, LauncherAppsProvider.queryPackageStates(provider, queryFlags | 4, null, (UserHandle)users.get(userIndex), null, 24)
                        );
                     }
                  }

                  // current is a working copy: entries are removed as saved entries match them, so
                  // whatever remains at the end is new.
                  ArrayList current = new ArrayList(fetched);
                  int size = previous.size();
                  int previousIndex = 0;

                  while (previousIndex < size) {
                     Object element = previous.get(previousIndex);
                     previousIndex++;
                     PackageState state = (PackageState)element;
                     int currentSize = current.size();
                     int matchIndex = 0;
                     int currentIndex = 0;

                     // Linear search for the saved entry; a match needs equal key, equal package
                     // name and equal user serial. matchIndex counts the mismatches passed, so at
                     // a match it is the position of the matching entry; running off the end sets
                     // it to -1.
                     while (true) {
                        if (currentIndex >= currentSize) {
                           matchIndex = -1;
                           break;
                        }

                        Object candidate = current.get(currentIndex);
                        currentIndex++;
                        PackageState currentState = (PackageState)candidate;
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(state.getKey(), currentState.getKey())
                           || !kotlin.jvm.internal.Intrinsics.areEqual(state.getPackageName(), currentState.getPackageName())
                           || state.getUserSerial() != currentState.getUserSerial()) {
                           matchIndex++;
                           continue;
                        }

                        // A matching entry with a different NSC hash is recorded in its current
                        // form; with an equal hash nothing is recorded, but the entry is still
                        // removed from current below.
                        if (state.getNscHash() != currentState.getNscHash()) {
                           uVpb89XpYSePzjzp4yZ8v.o5zBcAdnVBZz2mmMk9T.o5zBcAdnVBZz2mmMk9T("updated: %s", currentState);
                           changed.add(currentState);
                        }

                        break;
                     }

                     // For example, saved [A with hash 1, B] against current [A with hash 2, C]: A
                     // matches at position 0 and is recorded as updated, leaving current [C]; B
                     // matches nothing and is recorded as removed; C is left over and recorded as
                     // added, giving [A, B, C].
                     if (matchIndex >= 0) {
                        current.remove(matchIndex);
                     } else {
                        uVpb89XpYSePzjzp4yZ8v.o5zBcAdnVBZz2mmMk9T.o5zBcAdnVBZz2mmMk9T("removed: %s", state);
                        changed.add(state);
                     }
                  }

                  if (!current.isEmpty()) {
                     uVpb89XpYSePzjzp4yZ8v.o5zBcAdnVBZz2mmMk9T.o5zBcAdnVBZz2mmMk9T("added: %s", current);
                     changed.addAll(current);
                  }

                  // The changes collapse into distinct package/user keys in first-seen order, so
                  // several changed entries of one package for one user give a single key.
                  Collection collection = new LinkedHashSet();
                  int changedCount = changed.size();
                  int changedIndex = 0;

                  while (changedIndex < changedCount) {
                     Object element = changed.get(changedIndex);
                     changedIndex++;
                     PackageState state = (PackageState)element;
                     String packageName = state.getPackageName();
                     long userSerial = state.getUserSerial();
                     collection.add(new PackageUserKey(packageName, userSerial));
                  }

                  uVpb89XpYSePzjzp4yZ8v.o5zBcAdnVBZz2mmMk9T.o5zBcAdnVBZz2mmMk9T("packagesWithChangedNSCs: %s", collection);
                  return collection;
               }
            case 11:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  // Case 11 decides whether the wallpaper's colour palette needs an update and
                  // returns a PaletteUpdate, or null when it does not or when no palette can be
                  // had.
                  WallpaperPaletteLoader loader = (WallpaperPaletteLoader)this.input;
                  WallpaperManager wallpaperManager = loader.wallpaperManager;
                  StoredValue storedWallpaperId = loader.storedWallpaperId;
                  JMrHtMr7b9hY9ZBvGBdAVayic property = WallpaperPaletteLoader.delegatedProperties[0];
                  int intValue = ((Number)storedWallpaperId.get()).intValue();
                  // An override id, when set, takes the place of the id read from the
                  // WallpaperManager.
                  Integer integer = loader.wallpaperIdOverride;
                  int intValue1;
                  if (integer != null) {
                     intValue1 = integer;
                  } else {
                     intValue1 = WallpaperIds.getWallpaperId(wallpaperManager);
                  }

                  // Reloads when forced, when the wallpaper id differs from the stored one, when
                  // the id is -1 (which never counts as unchanged) or when the colour mode differs
                  // from the saved one; otherwise value stays null and no update is returned.
                  if (loader.forceReload
                     || intValue1 != intValue
                     || intValue1 == -1
                     || loader.currentColorMode != loader.savedColorMode) {
                     // The palette comes from the first source that has one: the loader's cached
                     // palette, then the saved one, then a fresh extraction from the wallpaper.
                     WallpaperColorPalette palette = loader.cachedPalette;
                     if (palette == null) {
                        palette = WallpaperPaletteLoader.loadSavedPalette(loader);
                        if (palette == null) {
                           Context context = loader.context;
                           WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
                           Drawable drawable;
                           Throwable error;
                           // WallpaperManager.getWallpaperInfo returns null for a static
                           // wallpaper; its drawable is read unless
                           // DeviceQuirks.skipWallpaperDrawable is set, and an exception there
                           // leaves the drawable null.
                           if (wallpaperInfo == null) {
                              if (!DeviceQuirks.skipWallpaperDrawable) {
                                 try {
                                    drawable = wallpaperManager.getDrawable();
                                 } catch (Exception e) {
                                    error = e;
                                    drawable = null;
                                 }
                              } else {
                                 drawable = null;
                              }
                           } else if (!kotlin.jvm.internal.Intrinsics.areEqual(wallpaperInfo.getPackageName(), "net.nurik.roman.muzei")) {
                              // Other live wallpapers give their thumbnail from the package
                              // manager; only the one package named here is read through the
                              // content URI instead.
                              drawable = wallpaperInfo.loadThumbnail(context.getPackageManager());
                           } else {
                              try {
                                 Uri artworkUri = F349sj6HHxSA2wGgT6Xuo1E83zO.o5zBcAdnVBZz2mmMk9T;
                                 // The artwork is read only off the main thread; on the main
                                 // thread this throws, the catch below takes it and the drawable
                                 // stays null.
                                 if (kotlin.jvm.internal.Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                                    throw new IllegalStateException("getCurrentArtworkBitmap cannot be called on the main thread");
                                 }

                                 // BitmapFactory.decodeStream returns null for data it can't
                                 // decode, which leaves the drawable null.
                                 Bitmap bitmap = BitmapFactory.decodeStream(context.getContentResolver()
                                    .openInputStream(F349sj6HHxSA2wGgT6Xuo1E83zO.o5zBcAdnVBZz2mmMk9T));
                                 if (bitmap != null) {
                                    Resources resources = context.getResources();
                                    drawable = new BitmapDrawable(resources, bitmap);
                                 } else {
                                    drawable = null;
                                 }
                              } catch (Throwable e) {
                                 error = e;
                                 drawable = null;
                              }
                           }

                           // Two labelled blocks: breaking out of failed sets the palette to null,
                           // while breaking out of extracted skips that and keeps the new palette.
                           extracted: {
                              failed: {
                                 if (drawable != null) {
                                    ColorExtractor extraction;
                                    if (drawable instanceof BitmapDrawable) {
                                       // A recycled bitmap can't be read, so it counts as a failed
                                       // extraction.
                                       if (((BitmapDrawable)drawable).getBitmap().isRecycled()) {
                                          break failed;
                                       }

                                       try {
                                          extraction = ColorExtractor.extract(((BitmapDrawable)drawable).getBitmap());
                                       } catch (Exception e) {
                                          break failed;
                                       }
                                    } else {
                                       int intrinsicWidth = drawable.getIntrinsicWidth();
                                       int intrinsicHeight = drawable.getIntrinsicHeight();
                                       // Drawables that report no intrinsic size (zero or
                                       // negative, as a plain colour drawable does) are drawn at
                                       // 112 by 112 before ColorExtractor.scaledSize picks the
                                       // size of the temporary bitmap.
                                       if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                                          intrinsicWidth = 112;
                                          intrinsicHeight = 112;
                                       }

                                       Size size = ColorExtractor.scaledSize(intrinsicWidth, intrinsicHeight);
                                       Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                                       Canvas canvas = new Canvas(bitmap);
                                       drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                       drawable.draw(canvas);
                                       extraction = ColorExtractor.extract(bitmap);
                                       // The temporary bitmap is recycled once the colours are
                                       // extracted; BitmapDrawable bitmaps belong to the drawable
                                       // and are left alone.
                                       bitmap.recycle();
                                    }

                                    // An exception from the extraction of a non-bitmap drawable is
                                    // not caught here and leaves through rethrow$.
                                    ArrayList colors = extraction.colors;
                                    // Colours are made opaque by forcing the alpha byte to 0xff,
                                    // so 0x40A1B2C3 becomes 0xFFA1B2C3. The first colour is read
                                    // unconditionally, so the extraction must yield at least one.
                                    int primary = ((Integer)colors.get(0)).intValue() & 0xffffff | 0xff000000;
                                    Integer integer1;
                                    // The second and third colours are optional and stay null when
                                    // the extraction found fewer.
                                    if (colors.size() < 2) {
                                       integer1 = null;
                                    } else {
                                       integer1 = (Integer)colors.get(1);
                                    }

                                    Integer secondary = integer1 != null
                                       ? Integer.valueOf(integer1.intValue() & 0xffffff | 0xff000000)
                                       : null;
                                    Integer integer3;
                                    if (colors.size() < 3) {
                                       integer3 = null;
                                    } else {
                                       integer3 = (Integer)colors.get(2);
                                    }

                                    Integer tertiary = integer3 != null
                                       ? Integer.valueOf(integer3.intValue() & 0xffffff | 0xff000000)
                                       : null;
                                    int colorHints = extraction.colorHints;
                                    palette = new WallpaperColorPalette(primary, secondary, tertiary, colorHints);
                                    break extracted;
                                 }
                              }

                              palette = null;
                           }

                           // Without a palette from any source the task returns null, just as when
                           // no reload is needed.
                           if (palette == null) {
                              return value;
                           }
                        }
                     }

                     StoredValue storedPaletteVersion = loader.storedPaletteVersion;
                     JMrHtMr7b9hY9ZBvGBdAVayic property1 = WallpaperPaletteLoader.delegatedProperties[1];
                     int intValue2 = ((Number)storedPaletteVersion.get()).intValue();
                     // The update carries the palette, the stored palette version, the stored
                     // wallpaper id and the current id, so the receiver can tell what changed.
                     value = new PaletteUpdate(palette, intValue2, intValue, intValue1);
                  }

                  return value;
               }
            case 12:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  int level = DebugFlags.level;
                  SyncEvent event = (SyncEvent)this.input;
                  EventLogger logger = EventLogger.getInstance();
                  Objects.toString(event);
                  logger.getClass();
                  return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
               }
            case 14:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  // Case 14 builds a text report of how many apps are often, occasionally and
                  // rarely used, followed by the sorted visible apps.
                  UsageStatsReport report = (UsageStatsReport)this.input;
                  report.getClass();
                  // The apps come from the AppRepository in Koin's root scope, not from the
                  // report; the report supplies only the settings.
                  ArrayList apps = ((AppRepositoryImpl)(AppRepository)((Scope)KoinJavaComponent.getKoin()
                        .getScopeRegistry()
                        .getRootScope())
                     .get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null))
                     .getApps();
                  ArrayList visibleApps = new ArrayList();
                  int size = apps.size();
                  int position = 0;

                  while (position < size) {
                     Object element = apps.get(position);
                     position++;
                     Integer visibility = ((AppItem)element).visibility;
                     // Only an explicit visibility of 0 hides an app; null or any other value
                     // keeps it. Hidden apps are left out of the sorted list and are counted as
                     // rarely used below.
                     if (visibility == null || visibility.intValue() != 0) {
                        visibleApps.add(element);
                     }
                  }

                  List sortedApps = fQK3hBe9xLpwgBGDIkDOYK.lUbww9zMJQb43v0B(visibleApps, new AppComparators(11));
                  UsageConfig usageConfig = ((LauncherSettings)((w2IQIjhLbvTKsrbyz)report.settings)
                        .getValue())
                     .usageConfig;
                  int threshold = (usageConfig == null ? null : usageConfig).thresholds.oftenUsedMin;
                  if (!sortedApps.isEmpty()) {
                     Iterator iterator = sortedApps.iterator();

                     while (iterator.hasNext()) {
                        // Counts the sorted apps whose usageCount is strictly above the threshold;
                        // the ++index < 0 branch is taken only if the counter wraps past
                        // Integer.MAX_VALUE.
                        if (((AppItem)iterator.next()).usageCount > threshold && ++index < 0) {
                           FJ7KBNQ99cAoWKcIEdlKDP7dD.KVxHxCDNP2eqLy6nceTlaL6Y();
                           throw null;
                        }
                     }
                  }

                  // For example, 40 apps with 5 hidden and 12 visible above the threshold give
                  // often 12, occasionally 35 - 12 = 23 and rarely 40 - 35 = 5.
                  int occasionallyUsed = sortedApps.size() - index;
                  int rarelyUsed = apps.size() - sortedApps.size();
                  // The header with the three counts and the threshold goes first, followed by the
                  // sorted apps separated by newlines, each formatted by AppFormatters(27).
                  return fQK3hBe9xLpwgBGDIkDOYK.RKOfHSCe1ZCETi1t1hjr(
                     sortedApps,
                     "\n",
                     StringOutlines.build(index, occasionallyUsed, "Number of ... used apps: \noften: ", " \noccasionally: ", "\nrarely: ")
                        .append(rarelyUsed)
                        .append("\n\nAt least occasionally used (usage > ")
                        .append(threshold)
                        .append(" means often used):\n")
                        .toString(),
                     null,
                     new AppFormatters(27),
                     28
                  );
               }
            case 15:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  AppLookupTask task = (AppLookupTask)this.input;
                  AppRepository appRepository = task.appRepository;
                  // Looks up the item the task's selection holds when the task runs, not when the
                  // task was built.
                  LauncherItem item = task.selection.getItem();
                  return ((AppRepositoryImpl)appRepository).lookup(item);
               }
            case 16:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  ItemDetailsTask task = (ItemDetailsTask)this.input;
                  ItemSource itemSource = task.itemSource;
                  LauncherItem item = ((ItemArgs)task.args)
                     .item;
                  // Resolves the item given in the task's arguments through its item source.
                  return ((ItemRepository)itemSource).resolve(item);
               }
            case 17:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  SessionRunner runner = (SessionRunner)this.input;
                  SessionConfig config = (SessionConfig)((w2IQIjhLbvTKsrbyz)runner.sessionConfig).getValue();
                  // A new session is built from the current config and started before it is
                  // returned, so the caller receives a session that is already running.
                  Session session = new Session(config);
                  runner.start(session, null);
                  return session;
               }
            case 18:
               lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
               // Returns the repository's app list as getApps hands it out.
               return ((AppRepositoryImpl)(AppRepository)this.input).getApps();
            case 19:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  LbEcfR6oFG cache = (LbEcfR6oFG)this.input;

                  // Both steps run under the cache's lock, so no other holder of that lock sees
                  // the cache between them.
                  synchronized(cache.IYOnw3p9pFsCjmjcWkUR3Ccb) {
                     // Nothing is done unless o4spPvBzh6mxuLcT is set and E966jvE2HVlzk is not.
                     if (!cache.o4spPvBzh6mxuLcT || cache.E966jvE2HVlzk) {
                        return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
                     }

                     try {
                        if (false) {
                           throw (IOException)null;
                        }

                        // An IOException here only sets tG4S5ia5pbLvS; the second step still runs.
                        cache.yGo2p0fWIynM9i6Ca2t2mK4WM();
                     } catch (IOException e) {
                        cache.tG4S5ia5pbLvS = true;
                     }

                     try {
                        if (false) {
                           throw (IOException)null;
                        }

                        // index is still 0 here, so the test comes down to eHPLSjE6hguDtjFeAC
                        // being at least 2000; below that, P0CwHKKxkPWAZ38E6Xx6CmhUT is not
                        // called.
                        if ((cache.eHPLSjE6hguDtjFeAC >= 2000 ? 1 : index) != 0) {
                           cache.P0CwHKKxkPWAZ38E6Xx6CmhUT();
                        }
                     } catch (IOException e) {
                        // When that step fails, FMP3Gg326phi6pJ is set and
                        // xh3PMSpBkF54BwyIu0k3rA5VZGlO is replaced by a new b5iDywyDfOpQyfcl built
                        // on a fresh ugiRRqqQTDETC2caKsCOI3Hw.
                        cache.FMP3Gg326phi6pJ = true;
                        ugiRRqqQTDETC2caKsCOI3Hw sink = new ugiRRqqQTDETC2caKsCOI3Hw();
                        cache.xh3PMSpBkF54BwyIu0k3rA5VZGlO = new b5iDywyDfOpQyfcl(sink);
                     }
                  }

                  return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
               }
            case 20:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  byte[] bytes = (byte[])((ByteArraySource)this.input).bytes.getValue();
                  // ByteArrayInputStream reads the array it is given without copying it, so the
                  // stream reflects the bytes the source holds.
                  return new ByteArrayInputStream(bytes);
               }
            case 21:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  LoadTracker tracker = (LoadTracker)this.input;
                  // As in case 8, the flag is set before refresh runs.
                  tracker.loaded = true;
                  tracker.refresh();
                  return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
               }
            case 22:
               lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
               return ((AnalyticsManager)this.input).firebaseAnalytics.getFirebaseInstanceId();
            case 23:
               lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
               // Hands the app list from the model's repository to xd8s491IHZS51C8Ya.
               return fQK3hBe9xLpwgBGDIkDOYK.xd8s491IHZS51C8Ya(
                  ((AppRepositoryImpl)(AppRepository)((w2IQIjhLbvTKsrbyz)((AppListModel)this.input).appRepository)
                        .getValue())
                     .getApps()
               );
            case 24:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  HomeActivity activity = (HomeActivity)this.input;
                  ThemeConstants companion = HomeActivity.Companion;
                  // Calls the home activity's refresh from this task.
                  activity.refreshHome();
                  return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
               }
            case 25:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  ArrayList titles = new ArrayList();
                  // categories starts as the same list as titles, so each return from inside the
                  // loop hands back the titles gathered so far.
                  Object categories = titles;
                  // Opens the icon pack's drawable XML; without a parser the task returns
                  // ZQcd1ROlanrZ53V3mUsEU.aUFcA26U0U7Tp45TT instead of the new list.
                  XmlPullParser parser = IconPackXml.openXml((IconPack)this.input, "drawable");
                  if (parser != null) {
                     while (true) {
                        XmlPullParserException error;
                        findCategory: {
                           try {
                              // XmlPullParser numbers END_DOCUMENT 1 and START_TAG 2, so this
                              // advances to the next category start tag and returns the titles
                              // when the document ends.
                              while (parser.next() != 1) {
                                 if (parser.getEventType() == 2
                                    && kotlin.jvm.internal.Intrinsics.areEqual(parser.getName(), "category")) {
                                    break findCategory;
                                 }
                              }

                              return categories;
                           } catch (XmlPullParserException e) {
                              error = e;
                              return categories;
                           }
                        }

                        String attributeValue;
                        try {
                           attributeValue = parser.getAttributeValue(null, "title");
                        } catch (Exception e) {
                           try {
                              if (false) {
                                 throw (XmlPullParserException)null;
                              }

                              // An exception while reading the title attribute is logged and that
                              // category is skipped; scanning continues with the next tag.
                              ErrorLogger.log(e);
                              continue;
                           } catch (XmlPullParserException e2) {
                              error = e2;
                              return categories;
                           }
                        }

                        try {
                           if (false) {
                              throw (XmlPullParserException)null;
                           }

                           // Missing or empty titles are dropped; repeated titles are kept each
                           // time they appear.
                           if (attributeValue != null && attributeValue.length() > 0) {
                              titles.add(attributeValue);
                           }

                           continue;
                        } catch (XmlPullParserException e) {
                           error = e;
                        }

                        return categories;
                     }
                  }

                  categories = ZQcd1ROlanrZ53V3mUsEU.aUFcA26U0U7Tp45TT;
                  return categories;
               }
            case 26:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  // Both locals hold the same default component; its package picks the activities
                  // to list and the component itself picks the match.
                  ComponentName component = LauncherComponents.DEFAULT_COMPONENT;
                  ComponentName target = LauncherComponents.DEFAULT_COMPONENT;
                  ComponentIconTask task = (ComponentIconTask)this.input;
                  UserHandle currentUser = ((UserProfiles)task.userProfiles).currentUser;
                  LauncherAppsProvider provider = (LauncherAppsProvider)task.appsProvider;
                  provider.getClass();
                  // Lists that package's activities for the current user and keeps the first whose
                  // component equals the target; with none, no icon is read and the task returns
                  // null.
                  Iterator iterator = provider.getActivityList(target.getPackageName(), currentUser).iterator();

                  Object element;
                  do {
                     if (!iterator.hasNext()) {
                        element = null;
                        break;
                     }

                     element = iterator.next();
                  } while (!kotlin.jvm.internal.Intrinsics.areEqual(((LauncherActivityInfo)element).getComponentName(), target));

                  LauncherActivityInfo info = (LauncherActivityInfo)element;
                  if (info != null) {
                     int density = ((DisplayInfo)task.displayInfo).getIconDensity();

                     try {
                        // The icon is loaded at the display's icon density; a SecurityException, a
                        // missing resource or an IndexOutOfBoundsException leaves the result null.
                        value = info.getIcon(density);
                     } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException e) {
                     }
                  }

                  return value;
               }
            case 27:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  HostController controller = (HostController)this.input;
                  // prepare runs before anything is posted, so the posted action finds the host
                  // already prepared.
                  controller.prepare();
                  HostState host = controller.host;
                  Runner runner = host.runner;
                  // The action is posted to the host's runner instead of running here; the cast
                  // requires that runner to be a SessionRunner.
                  HostActions action = new HostActions(host, 1, 1);
                  ((SessionRunner)runner).post(action);
                  return bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
               }
            case 28:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  ResolveInfo info = null;

                  try {
                     // Resolves the activity that answers the MAIN/HOME intent; a
                     // SecurityException leaves the result null.
                     info = PackageManagers.resolveActivity(
                           ((DefaultLauncherCheck)this.input).context.getPackageManager(),
                           new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"),
                           false
                        );
                  } catch (SecurityException e) {
                  }

                  if (info != null) {
                     // Returns the resolved activity's ActivityInfo, or null when nothing
                     // resolved.
                     value = info.activityInfo;
                  }

                  return value;
               }
            default:
               {
                  lfyfRO5zxuvgFX.qkgqicFAmegTL0(result);
                  // The default case gives an item's label: an app's activity label or a
                  // shortcut's stored label.
                  ItemLabelTask task = (ItemLabelTask)this.input;
                  LauncherItem item = (LauncherItem)task.item;
                  if (item instanceof AppItem) {
                     AppsProvider appsProvider = (AppsProvider)task.appsProvider;
                     ComponentKey componentKey = ((AppItem)item).componentKey;
                     // For an app the label comes from the activity its component key resolves to;
                     // an unknown activity or a null label gives the empty string, never null.
                     LauncherActivityInfo info = ((LauncherAppsProvider)appsProvider).resolveActivity(componentKey);
                     if (info != null) {
                        CharSequence label = info.getLabel();
                        if (label != null) {
                           value = label.toString();
                        }
                     }

                     if (value == null) {
                        value = "";
                     }
                  } else {
                     // Any item that is neither an app nor a shortcut ends the task with a
                     // SwitchCaseException carrying the item's text.
                     if (!(item instanceof ShortcutItem)) {
                        String s = item.toString();
                        throw new SwitchCaseException(s);
                     }

                     // The shortcut's row is found by the item key's id; a missing row throws
                     // instead of yielding an empty label.
                     ShortcutEntity shortcut = ((Database)task.database)
                        .shortcutDao()
                        .find(item.key.id);
                     if (shortcut == null) {
                        throw new IllegalStateException("Shortcut entity null");
                     }

                     // The custom label wins over the stored label; when both are null the task
                     // returns null.
                     value = shortcut.customLabel;
                     if (value == null) {
                        value = shortcut.label;
                     }
                  }

                  return value;
               }
         }
      } catch (Throwable thrown) {
         // rethrow$ always throws, and the throw keyword only satisfies the compiler; the original
         // Throwable leaves with its own type.
         throw rethrow$(thrown);
      }
   }

   /**
    * Builds a fresh BackgroundTaskLambda2 for this case through qQRNpilAzjzElZsif1wFymobL3 and
    * runs its KDPf3HiLbJ0 with the unit value, so the body that runs is that new object's and not
    * this object's.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      switch (this.caseIndex) {
         case 0:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               // The body's result, null included, is the result of invoke.
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 1:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 2:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 3:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 4:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 5:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 6:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 7:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 8:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               // Case 8's body result is thrown away, and invoke always returns the unit value.
               BackgroundTaskLambda2 lambda = (BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope);
               bFcLjAnCc8lkRo4djtk7XKjaZHh unit = bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
               lambda.KDPf3HiLbJ0(unit);
               return unit;
            }
         case 9:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 10:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 11:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 12:
            {
               // Case 12 receives a TzTYMOZtOJbc instead of a CoroutineScope, so it is the only
               // branch that casts scope to that type.
               TzTYMOZtOJbc collector = (TzTYMOZtOJbc)scope;
               BackgroundTaskLambda2 lambda = (BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, collector);
               bFcLjAnCc8lkRo4djtk7XKjaZHh unit = bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
               lambda.KDPf3HiLbJ0(unit);
               return unit;
            }
         case 14:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 15:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 16:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 17:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 18:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 19:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 20:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 21:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               // Like case 8, case 21's result is thrown away in favour of the unit value.
               BackgroundTaskLambda2 lambda = (BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope);
               bFcLjAnCc8lkRo4djtk7XKjaZHh unit = bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
               lambda.KDPf3HiLbJ0(unit);
               return unit;
            }
         case 22:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 23:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 24:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               // Case 24 also returns the unit value whatever the body returns.
               BackgroundTaskLambda2 lambda = (BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope);
               bFcLjAnCc8lkRo4djtk7XKjaZHh unit = bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
               lambda.KDPf3HiLbJ0(unit);
               return unit;
            }
         case 25:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 26:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         case 27:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               // Case 27 likewise returns the unit value after running the body.
               BackgroundTaskLambda2 lambda = (BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope);
               bFcLjAnCc8lkRo4djtk7XKjaZHh unit = bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T;
               lambda.KDPf3HiLbJ0(unit);
               return unit;
            }
         case 28:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
         default:
            {
               CoroutineScope coroutineScope = (CoroutineScope)scope;
               return ((BackgroundTaskLambda2)this.qQRNpilAzjzElZsif1wFymobL3((Continuation)completion, coroutineScope)).KDPf3HiLbJ0(bFcLjAnCc8lkRo4djtk7XKjaZHh.o5zBcAdnVBZz2mmMk9T);
            }
      }
   }

   /**
    * Builds the object invoke runs: a new BackgroundTaskLambda2 with input cast to the case's
    * type, the given completion and the same case number; value is not used.
    */
   @Override
   public final Continuation qQRNpilAzjzElZsif1wFymobL3(Continuation completion, Object value) {
      switch (this.caseIndex) {
         case 0:
            return new BackgroundTaskLambda2((NextAlarmSource)this.input, completion, 0);
         case 1:
            return new BackgroundTaskLambda2((ItemListModel)this.input, completion, 1);
         case 2:
            return new BackgroundTaskLambda2((DataLoader)this.input, completion, 2);
         case 3:
            return new BackgroundTaskLambda2((CategorySampleBuilder)this.input, completion, 3);
         case 4:
            return new BackgroundTaskLambda2((PopularAppsList)this.input, completion, 4);
         case 5:
            return new BackgroundTaskLambda2((PackageUserLoader)this.input, completion, 5);
         case 6:
            return new BackgroundTaskLambda2((ContextOwner)this.input, completion, 6);
         case 7:
            return new BackgroundTaskLambda2((VersionedCache)this.input, completion, 7);
         case 8:
            return new BackgroundTaskLambda2((ContentLoader)this.input, completion, 8);
         case 9:
            return new BackgroundTaskLambda2((CalendarRepository)this.input, completion, 9);
         case 10:
            return new BackgroundTaskLambda2((NscChangeDetector)this.input, completion, 10);
         case 11:
            return new BackgroundTaskLambda2((WallpaperPaletteLoader)this.input, completion, 11);
         case 12:
            return new BackgroundTaskLambda2((SyncEvent)this.input, completion, 12);
         case 14:
            return new BackgroundTaskLambda2((UsageStatsReport)this.input, completion, 14);
         case 15:
            return new BackgroundTaskLambda2((AppLookupTask)this.input, completion, 15);
         case 16:
            return new BackgroundTaskLambda2((ItemDetailsTask)this.input, completion, 16);
         case 17:
            return new BackgroundTaskLambda2((SessionRunner)this.input, completion, 17);
         case 18:
            return new BackgroundTaskLambda2((AppRepository)this.input, completion, 18);
         case 19:
            return new BackgroundTaskLambda2((LbEcfR6oFG)this.input, completion, 19);
         case 20:
            return new BackgroundTaskLambda2((ByteArraySource)this.input, completion, 20);
         case 21:
            return new BackgroundTaskLambda2((LoadTracker)this.input, completion, 21);
         case 22:
            return new BackgroundTaskLambda2((AnalyticsManager)this.input, completion, 22);
         case 23:
            return new BackgroundTaskLambda2((AppListModel)this.input, completion, 23);
         case 24:
            return new BackgroundTaskLambda2((HomeActivity)this.input, completion, 24);
         case 25:
            return new BackgroundTaskLambda2((IconPack)this.input, completion, 25);
         case 26:
            return new BackgroundTaskLambda2((ComponentIconTask)this.input, completion, 26);
         case 27:
            return new BackgroundTaskLambda2((HostController)this.input, completion, 27);
         case 28:
            return new BackgroundTaskLambda2((DefaultLauncherCheck)this.input, completion, 28);
         default:
            // Every index without its own case, 13 among them, is built as case 29 with input cast
            // to an ItemLabelTask.
            return new BackgroundTaskLambda2((ItemLabelTask)this.input, completion, 29);
      }
   }

   /**
    * Throws the given Throwable unchanged; the unchecked cast to T lets checked exceptions pass
    * without being wrapped or declared, and the RuntimeException return type exists only so
    * callers can write throw rethrow$(...).
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
