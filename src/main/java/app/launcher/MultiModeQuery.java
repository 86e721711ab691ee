/*
 * Applies one of four per-input actions, chosen by the mode fixed at construction, and collects
 * any results in a shared list. Mode 0 turns a launch record into a start-time-plus-duration
 * entry. Mode 1 drains a calendar cursor into calendar entries. Mode 2 maps a category value to a
 * readable label. Any other mode tests an integer against the list. Modes 0 to 2 return Unit, and
 * the last returns a boolean.
 */
package app.launcher;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.time.DurationKt;

public final class MultiModeQuery implements ItemProcessor {

   /**
    * Picks the branch in process; 0, 1 and 2 have fixed meanings, and any other value selects the
    * membership test.
    */
   public final int mode;
   public final ArrayList results;

   /**
    * The repository argument is not stored; this constructor always selects the category-label
    * mode.
    */
   public MultiModeQuery(SimilarAppsRepository repository, ArrayList results) {
      this.mode = 2;
      this.results = results;
   }

   public MultiModeQuery(ArrayList results, int mode) {
      this.mode = mode;
      this.results = results;
   }

   @Override
   public final Object process(Object input) {
      int currentMode = this.mode;
      Unit unit = Unit.INSTANCE;
      ArrayList list = this.results;
      switch(currentMode) {
      case 0: {
         TimedLaunchRecord record = (TimedLaunchRecord)input;
         String packageName = record.packageName;
         long firstTime = record.firstTime;
         // read only to trigger class initialization
         kotlin.time.Duration.Companion durationInit = kotlin.time.Duration.Companion;
         // The duration is last time minus first time in milliseconds; for example, first 1000 and
         // last 4500 give 3.5 seconds.
         long duration = DurationKt.toDuration(record.lastTime - firstTime, kotlin.time.DurationUnit.MILLISECONDS);
         list.add(new LaunchDurationRecord(firstTime, duration, packageName));
         return unit;
      }
      case 1: {
         Cursor cursor = (Cursor)input;
         // getColumnIndex returns -1 for a missing column, so the cursor must contain all four
         // columns for the reads below.
         int idIndex = cursor.getColumnIndex("_id");
         int nameIndex = cursor.getColumnIndex("calendar_displayName");
         int accountIndex = cursor.getColumnIndex("account_name");
         int colorIndex = cursor.getColumnIndex("calendar_color");

         // Each row with a non-null id becomes one entry, and rows with a null id are skipped;
         // colorValue is redeclared per row, so no color carries over.
         while(cursor.moveToNext()) {
            boolean idIsNull = cursor.isNull(idIndex);
            Integer colorValue = null;
            Long id;
            if(idIsNull) {
               id = null;
            } else {
               id = cursor.getLong(idIndex);
            }

            if(id != null) {
               long calendarId = id.longValue();
               String displayName;
               if(cursor.isNull(nameIndex)) {
                  displayName = null;
               } else {
                  displayName = cursor.getString(nameIndex);
               }

               // Missing names and accounts become empty strings, so entries never hold null text.
               if(displayName == null) {
                  displayName = "";
               }

               String accountName;
               if(cursor.isNull(accountIndex)) {
                  accountName = null;
               } else {
                  accountName = cursor.getString(accountIndex);
               }

               if(accountName == null) {
                  accountName = "";
               }

               if(!cursor.isNull(colorIndex)) {
                  colorValue = cursor.getInt(colorIndex);
               }

               int color;
               if(colorValue != null) {
                  color = colorValue.intValue();
               } else {
                  // A null color falls back to 0.
                  color = 0;
               }

               CalendarEntry entry;
               entry = new CalendarEntry(color, calendarId, displayName, accountName);
               list.add(entry);
            }
         }

         return unit;
      }
      case 2: {
         Long category = (Long)input;
         // The table is rebuilt on every call. Each key is a single power of two, and both 128 and
         // 256 map to photography.
         LinkedHashMap names = new LinkedHashMap();
         names.put(Long.valueOf(1L), "game");
         names.put(Long.valueOf(8L), "news");
         names.put(Long.valueOf(16L), "music");
         names.put(Long.valueOf(32L), "video player");
         names.put(Long.valueOf(64L), "web browser");
         names.put(Long.valueOf(128L), "photography");
         names.put(Long.valueOf(256L), "photography");
         names.put(Long.valueOf(512L), "image gallery");
         names.put(Long.valueOf(1024L), "calling");
         names.put(Long.valueOf(2048L), "contacts");
         names.put(Long.valueOf(4096L), "text messaging");
         names.put(Long.valueOf(8192L), "email");
         names.put(Long.valueOf(16384L), "calendar");
         names.put(Long.valueOf(32768L), "clock and sleep");
         names.put(Long.valueOf(65536L), "launcher");
         names.put(Long.valueOf(131072L), "icon pack");
         names.put(Long.valueOf(262144L), "wallpaper");
         names.put(Long.valueOf(524288L), "maps and navigation");
         names.put(Long.valueOf(1048576L), "books");
         names.put(Long.valueOf(2097152L), "app store");
         names.put(Long.valueOf(4194304L), "settings");
         names.put(Long.valueOf(8388608L), "keyboard");
         // Lookup is by exact key, so a value that combines several bits, such as 24, finds no
         // label and adds nothing.
         String name = (String)names.get(category);
         if(name != null) {
            list.add(name);
         }

         return unit;
      }
      default: {
         Integer value = (Integer)input;
         // Returns true when the integer is not yet in the list; the list itself is left
         // unchanged.
         return !list.contains(value);
      }
      }
   }
}
