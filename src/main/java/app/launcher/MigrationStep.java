/*
 * Runs a job chosen by the stored step number whenever invoke is called. The jobs are SQL schema
 * and data migrations on a SupportSQLiteDatabase, turning a notification category into a CASE
 * branch, filling a dialog, unwrapping a held value, or building a two-layer icon. The step is
 * fixed at construction and read on every call, so one instance always does the same job.
 * Migration steps issue their statements in order, either directly or through addAllStrings, which
 * runs four statements in sequence. Step 19 builds part of its SQL by creating a step-14 instance
 * and applying it to each notification category. Migration steps return Unit.INSTANCE, and the
 * other steps return a string, a value or a drawable pair.
 */
package app.launcher;

import common.DialogUtils;
import androidx.sqlite.db.SupportSQLiteDatabase;
import android.content.Context;
import android.database.SQLException;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;

import java.util.TimeZone;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;


/**
 * One Function1 whose behaviour is chosen by step: steps 0 to 22 except 14 run schema migrations on
 * an SupportSQLiteDatabase, 14 formats a NotificationCategory as a SQL CASE branch, 23 to 25 fill a
 * DialogBuilder, and 26 and up map values or build icons. The input is cast without a check, so
 * passing the wrong type for a step throws ClassCastException.
 */
public final class MigrationStep implements Function1 {
	/**
	 * Read on each invoke call to pick the branch, and final, so an instance never changes job.
	 * Values without a case of their own fall to the default branch: 27, anything above 28, and
	 * any negative number.
	 */
	public final int step;

	/**
	 * Any int is accepted with no range check, so a value with no case of its own simply runs the
	 * default branch.
	 */
	public MigrationStep(final int step) {
		this.step = step;
	}

	/**
	 * Each branch casts input to the type it needs. It then either runs SQL and returns
	 * Unit.INSTANCE, or returns a computed object. A SQLException from execSQL reaches the caller,
	 * except in the one guarded insert of step 15.
	 */
	@Override
	public final Object invoke(Object input) {
		switch (step) {
			case 0: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				// The drop has no IF EXISTS, so this step throws when the index is absent.
				db.execSQL("DROP INDEX index_NShortcutEntity_shortcut_id");

				// Unit.INSTANCE is Kotlin's no-result value, which every migration step gives
				// back.
				return Unit.INSTANCE;
			}
			case 1: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				// The drop discards any existing table and its rows, so the create below always
				// starts from an empty table keyed on id and variant.
				db.execSQL("DROP TABLE IF EXISTS RemoteFontMetadata");
				db.execSQL("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    'id' TEXT NOT NULL,\n    'variant' TEXT NOT NULL,\n    'scale' REAL NOT NULL,\n    'alphabet_scale' REAL NOT NULL,\n    'clock_scale' REAL NOT NULL,\n    PRIMARY KEY ('id', 'variant')\n)");

				return Unit.INSTANCE;
			}
			case 2: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				// Existing rows get rank 0 from the DEFAULT, and a NOT NULL column can only be
				// added to a filled table when it has a non-null default.
				db.execSQL("ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");

				return Unit.INSTANCE;
			}
			case 3: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				// Keeps only bits 6 and 7 of each widget's flags and clears the rest.
				// (1<<6)|(1<<7) is 192, so flags 197 (binary 11000101) becomes 192 and flags 5
				// becomes 0.
				db.execSQL("""
						             UPDATE Widget
						             SET flags = flags & ((1<<6) | (1<<7))""");


				return Unit.INSTANCE;
			}
			case 4: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				// IF NOT EXISTS makes a rerun a no-op, but AppUseSession itself must already exist
				// or this throws.
				db.execSQL("""
						     CREATE INDEX IF NOT EXISTS app_id_index ON AppUseSession ('app_id')""");

				return Unit.INSTANCE;
			}
			case 5: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				db.execSQL("""
						     CREATE TABLE IF NOT EXISTS wallpaper (
						         'entity_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
						         'id' TEXT NOT NULL,
						         'type' TEXT NOT NULL,
						         'data' TEXT NOT NULL,
						         'resource_id' INTEGER NOT NULL,
						         'crop' TEXT
						     )""");

				// A unique index, so two wallpaper rows with the same text id cannot coexist.
				db.execSQL("""
						     CREATE UNIQUE INDEX IF NOT EXISTS index_wallpaper_id ON wallpaper ('id')""");

				// Keyed by the pair of Android wallpaper id and device id, so the same Android id
				// can map to a different wallpaper on each device.
				db.execSQL("""
						     CREATE TABLE IF NOT EXISTS wallpaper_id_mappings (
						         'android_wallpaper_id' INTEGER NOT NULL,
						         'wallpaper_id' TEXT NOT NULL,
						         'device_id' TEXT NOT NULL,
						         PRIMARY KEY ('android_wallpaper_id', 'device_id')
						     )""");

				return Unit.INSTANCE;
			}
			case 6: {
				// Runs in four batches. It creates the new Feed, App, Widget and Shortcut tables,
				// then creates Oc and copies rows out of the old entity tables, then renumbers and
				// drops the old tables. The copies must come before the drops, because each INSERT
				// ... SELECT reads from a table dropped later in this step.
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				//region add new tables
				addAllStrings(
						db,
						"""
								CREATE TABLE IF NOT EXISTS Feed ( 'id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' \
								INTEGER NOT NULL, 'item_type' INTEGER NOT NULL,'item_index' INTEGER NOT NULL, PRIMARY KEY('id','type','item_index'))""",

						"""
								CREATE TABLE IF NOT EXISTS App ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT \
								NOT NULL, 'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB NOT NULL, 'icon_color' INTEGER \
								NOT NULL, 'version_code' 'INTEGER' NOT NULL, 'install_date' INTEGER NOT NULL, 'added_to_db_date' INTEGER \
								NOT NULL, 'last_updated_date' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL,\
								 'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'rank' INTEGER \
								NOT NULL, PRIMARY KEY(id))""",

						"""
								CREATE TABLE IF NOT EXISTS Widget ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' \
								TEXT NOT NULL, 'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' \
								INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, \
								'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY(`id`))""",

						"""
								CREATE TABLE IF NOT EXISTS Shortcut( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT,\
								 'user' INTEGER NOT NULL, 'shortcut_id' TEXT NOT NULL, 'launch_intents' TEXT NOT NULL, 'categories' TEXT \
								NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB\
								, 'icon_color' INTEGER NOT NULL, 'custom_icon' BLOB, 'custom_icon_color' INTEGER NOT NULL, 'time_stamp' \
								INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'fallback_app_id' INTEGER NOT NULL, 'app_id' INTEGER NOT NULL,\
								 'usage' INTEGER NOT NULL, 'icon_res' TEXT, 'long_label' TEXT, 'rank' INTEGER NOT NULL, 'disabled_message'\
								 TEXT, 'disabled_reason' INTEGER NOT NULL, PRIMARY KEY(`id`))""");

				// The copies rename columns on the way. Feed takes feed_type as id and feed_index
				// as item_index, with type set to 0. App takes icon_color_vibrant, usage_rank,
				// app_type, modified_icon and corrected_label into icon_color, usage, categories,
				// icon and normalized_label, with store_cat set to 0. Every Oc row gets item_type
				// 0 and flags 1.
				addAllStrings(
						db,
						"""
								CREATE TABLE IF NOT EXISTS Oc ( 'date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' \
								INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY('date'))""",

						"""
								INSERT INTO Feed (id, type, item_index, item_id, item_type) SELECT feed_type, 0, feed_index, id, type\
								 FROM FeedEntity""",

						"""
								INSERT INTO App (id, package_name, class_name, user, flags, icon_color, version_code, install_date, \
								added_to_db_date, last_updated_date, usage ,rank, store_cat, categories,icon,label,normalized_label) SELECT\
								 id, package_name, class_name, user, flags, icon_color_vibrant, version_code, install_date, added_to_db_date,\
								 last_updated_date, usage_rank, rank, 0, app_type, modified_icon, label, corrected_label FROM AppEntity""",

						"""
								INSERT INTO Oc (date, item_id, item_type, flags) SELECT date, id, 0, 1 FROM ItemInfoLaunchEntity""");
				//endregion

				//region update
				addAllStrings(
						db,
						"UPDATE Feed SET id = 7 WHERE id = 24",
						"DROP TABLE AppEntity",
						"DROP TABLE FeedEntity",
						"DROP TABLE WidgetEntity");

				// The unique index on (package_name, class_name, user) is created only after App
				// is filled. If copied rows share those three values, this statement throws and
				// the step stops partway.
				addAllStrings(
						db,
						"DROP TABLE NSCEntity",
						"DROP TABLE ShortcutEntity",
						"DROP TABLE ItemInfoLaunchEntity",
						"CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user)");
				//endregion

				return Unit.INSTANCE;
			}
			case 7: {
				// Creates Post, VoteOption and Purchase, then rebuilds Shortcut. The rebuild
				// copies into ShortcutNew, drops the old table and renames the new one, which
				// changes id to AUTOINCREMENT and the column set in one pass.
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				//region add tables, insert data from other tables, delete old tables
				addAllStrings(
						db,
						"""
								CREATE TABLE IF NOT EXISTS Post ('id' INTEGER NOT NULL, 'title' TEXT NOT NULL, 'type' TEXT NOT NULL,\
								 'timestamp' INTEGER NOT NULL, 'img_url' TEXT, 'content' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('id'))""",
						"""
								CREATE TABLE IF NOT EXISTS VoteOption ('id' INTEGER NOT NULL, 'post' INTEGER NOT NULL, 'data' TEXT NOT\
								 NULL, PRIMARY KEY('id'), FOREIGN KEY('post') REFERENCES 'Post'('id') ON UPDATE CASCADE ON DELETE CASCADE)""",
						"CREATE INDEX index_VoteOption_post ON VoteOption ('post')",
						"""
								CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL,'sku' TEXT NOT NULL, 'purchase_time' INTEGER NOT NULL,\
								 'order_id' TEXT NOT NULL, 'jwt' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))""");

				// New columns get fixed values: original_label and original_icon get NULL and
				// original_icon_color gets 0. disabled_message and disabled_reason have no column
				// in ShortcutNew, so their values go with the old table. The drop must follow the
				// copy and come before the rename, since the name Shortcut stays taken until then.
				addAllStrings(db,
						"""
								CREATE TABLE IF NOT EXISTS ShortcutNew (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \
								`package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, \
								`launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, \
								`flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, \
								`original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, \
								`fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, \
								`long_label` TEXT, `rank` INTEGER NOT NULL)""",
						"""
								INSERT INTO ShortcutNew (id, package_name, class_name, user, shortcut_id, launch_intents, \
								categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon, original_icon_color, \
								time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank) \
								SELECT id, package_name, class_name, user, shortcut_id, launch_intents, categories, \
								label, NULL,           normalized_label, flags, icon, icon_color, NULL,          0,                   time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank \
								FROM Shortcut""",
						"DROP TABLE Shortcut",
						"ALTER TABLE ShortcutNew RENAME TO Shortcut");

				//endregion

				return Unit.INSTANCE;
			}
			case 8: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				//region update widget alignment
				db.execSQL("UPDATE Widget SET alignment = 0 WHERE alignment = 1");
				// Runs after the 1-to-0 update on purpose. If it ran first, rows that started at 2
				// would become 1 and then be turned into 0 by the other statement.
				db.execSQL("UPDATE Widget SET alignment = 1 WHERE alignment = 2");
				//endregion

				return Unit.INSTANCE;
			}
			case 9: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				// Creates CustomIcon with a four-column primary key and two lookup indexes, then
				// ContextualProfile.
				addAllStrings(db,
						"\n                        CREATE TABLE IF NOT EXISTS CustomIcon (\n                            'item_id' INTEGER NOT NULL,\n                            'item_type' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'icon_icon_pack_package_name' TEXT NOT NULL,\n                            'icon_resource_name' TEXT,\n                            'icon' BLOB,\n                            'icon_color' INTEGER NOT NULL,\n                            'launcher_icon_pack_package_name' TEXT NOT NULL,\n                            'suggestion_index' INTEGER NOT NULL,\n                            'version' INTEGER NOT NULL,\n                            PRIMARY KEY ('item_id', 'item_type', 'launcher_icon_pack_package_name', 'suggestion_index')\n                        )\n                        ",
						"CREATE INDEX IF NOT EXISTS index_CustomIcon_item_id_item_type ON CustomIcon ('item_id', 'item_type')",
						"CREATE INDEX IF NOT EXISTS index_CustomIcon_launcher_icon_pack_package_name ON CustomIcon ('launcher_icon_pack_package_name')",
						"\n                        CREATE TABLE IF NOT EXISTS ContextualProfile (\n                            'feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                            'uuid' TEXT NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'creation_time' INTEGER NOT NULL,\n                            'last_trigger_time' INTEGER NOT NULL\n                        )\n                        ");

				// Keeps uuid unique across profiles, so inserting a second profile with the same
				// uuid fails.
				db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)");

				return Unit.INSTANCE;
			}
			case 10: {
				// Worked example of the formula: id 0x00030005 has (id >> 16) = 3 and (id &
				// 0xFFFF) = 5, giving (3 << 24) | 5 = 0x03000005. Bits 16 and up move up eight
				// places, and only rows of type 1 or 3 are touched.
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				// Feed ids of type 1 and 3 items become "type << 24 | subId"
				db.execSQL("\n                UPDATE Feed\n                SET id = /* type */ ((id >> 16) << 24) | /* subId */ (id & 0xFFFF)\n                WHERE type = 1 OR type = 3\n             ");

				return Unit.INSTANCE;
			}
			case 11: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				// Creates the old-shape Notification table keyed by key and post_time. Step 19
				// later copies it into a new layout and drops it.
				db.execSQL("\n                        CREATE TABLE IF NOT EXISTS Notification (\n                            'key' TEXT NOT NULL,\n                            'package' TEXT NOT NULL,\n                            'user' INTEGER NOT NULL,\n                            'post_time' INTEGER NOT NULL,\n                            'reference_time' INTEGER NOT NULL,\n                            'removed_time' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'channel_id' TEXT,\n                            'parent_channel_id' TEXT,\n                            'channel_name' TEXT,\n                            'importance' INTEGER NOT NULL,\n                            'sentiment' INTEGER,\n                            'removed_reason' INTEGER NOT NULL,\n                            'category' TEXT,\n                            'shortcut_id' TEXT,\n                            'flags' INTEGER NOT NULL,\n                            PRIMARY KEY ('key', 'post_time')\n                        )\n                        ");

				// Sets bit 512 on every shortcut whose bit 2 is set, so flags 3 becomes 515 and
				// flags 1 is left alone. The WHERE relies on SQLite treating a nonzero integer as
				// true.
				db.execSQL("UPDATE Shortcut SET flags = flags | 512 WHERE  flags & 2");

				// Existing shortcuts get NULL in the new column.
				db.execSQL("ALTER TABLE Shortcut ADD COLUMN icon_not_badged BLOB");

				// The default is the device's current UTC offset in milliseconds, read once when
				// this runs. Every existing Oc row gets that same offset whenever it was recorded;
				// a device at UTC+2 stores 7200000.
				db.execSQL("ALTER TABLE Oc ADD COLUMN time_zone_offset INTEGER NOT NULL DEFAULT " + TimeZone.getDefault().getOffset(System.currentTimeMillis()));
				// Existing Oc rows get duration 0.
				db.execSQL("ALTER TABLE Oc ADD COLUMN duration INTEGER NOT NULL DEFAULT 0");

				// Keyed by start time and type, so two activities of one type cannot share a start
				// time.
				db.execSQL("\n                        CREATE TABLE IF NOT EXISTS Activity (\n                            'type' INTEGER NOT NULL,\n                            'start_time' INTEGER NOT NULL,\n                            'duration' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                             PRIMARY KEY ('start_time', 'type')\n                        )\n                        ");

				// Existing Feed rows get flags 0.
				db.execSQL("ALTER TABLE Feed ADD COLUMN flags INTEGER NOT NULL DEFAULT 0");

				return Unit.INSTANCE;
			}
			case 12: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;
				// Removes Feed rows with type 0 and id 9 unless their item_type is 0.
				db.execSQL("DELETE FROM Feed WHERE type = 0 AND id = 9 AND item_type != 0");

				return Unit.INSTANCE;
			}
			case 13: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;
				// Clears flags on every Oc row, including the value 1 that step 6 wrote.
				db.execSQL("UPDATE Oc SET flags = 0");
				// Existing Feed rows get upload_timestamp 0.
				db.execSQL("ALTER TABLE Feed ADD COLUMN upload_timestamp INTEGER NOT NULL DEFAULT 0");
				// Keyed by question type and reference, so one answer is kept per question.
				db.execSQL("\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");

				return Unit.INSTANCE;
			}
			case 14: {
				// Produces one CASE branch: a category whose string is x and whose int is 3 gives
				// WHEN 'x' THEN 3. Step 19 joins these inside a CASE on n.category.
				NotificationCategory category = (NotificationCategory) input;

				return "WHEN '" + category.getAsString() + "' THEN " + category.getAsInt();
			}
			case 15: {
				// Reworks custom icons in several steps. It adds custom_icon_id to App and
				// Shortcut and replaces the '~none~' placeholder with '' in both package-name
				// columns. It then builds CustomIconTemp, copies matching rows into it when
				// enabled, and swaps it in as CustomIcon. Finally it links App and Shortcut rows
				// to the new table and clears bit 64 on them.
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				//region CustomIcon table
				addAllStrings(
						db,
						"ALTER TABLE App ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL",
						"ALTER TABLE Shortcut ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL",
						"\n                CREATE TABLE IF NOT EXISTS SimilarApp (\n                    'timestamp' INTEGER NOT NULL,\n                    'original_app_package_name' TEXT NOT NULL,\n                    'similar_app_package_name' TEXT NOT NULL,\n                    'similar_app_index' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index')\n                )\n            ",
						"UPDATE CustomIcon SET launcher_icon_pack_package_name = '' WHERE launcher_icon_pack_package_name = '~none~'");//change placeholder name

				// The placeholder replacement runs before the copy below, so the copied
				// source_ippn and launcher_ippn already hold '' instead of '~none~'.
				db.execSQL("UPDATE CustomIcon SET icon_icon_pack_package_name = '' WHERE icon_icon_pack_package_name = '~none~'");

				// The CREATE text goes through ColorAttrUtils.appendInt before it runs. id is the
				// INTEGER PRIMARY KEY, and the insert below leaves it out so SQLite assigns it.
				db.execSQL(ColorAttrUtils.appendInt("\n                CREATE TABLE IF NOT EXISTS CustomIconTemp (\n                    'id' INTEGER NOT NULL,\n                    'item_id' INTEGER NOT NULL,\n                    'item_type' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                    'source_ippn' TEXT NOT NULL,\n                    'icon_package_name' TEXT,\n                    'icon_resource_name' TEXT,\n                    'launcher_ippn' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    PRIMARY KEY ('id')\n                )\n            "));

				// Allows one row per item and launcher icon pack. The INSERT OR IGNORE below drops
				// any later row that collides on these three columns.
				db.execSQL("CREATE UNIQUE INDEX index_custom_icon_info_id_launcher_ippn ON CustomIconTemp ('item_type', 'item_id', 'launcher_ippn')");

				// Read once, so every copied row carries the same timestamp.
				final var timestamp = System.currentTimeMillis();

				// With the flag off, CustomIconTemp stays empty and the CustomIcon swapped in
				// below has no rows.
				if (FeatureFlags.enabled) {
					try {
						// Copies only icons whose item_type, item_id and icon blob match an App
						// row (type 0) or a Shortcut row (type 2) with bit 0x40 set.
						// icon_icon_pack_package_name becomes source_ippn and icon_package_name is
						// written as null. A failure is logged, and the step goes on with
						// CustomIconTemp as the insert left it.
						db.execSQL("INSERT OR IGNORE INTO CustomIconTemp (item_id, item_type, flags, source_ippn  , icon_package_name, icon_resource_name, launcher_ippn  , timestamp) " +
										"SELECT item_id, item_type, 0,            icon_icon_pack_package_name, null,                     icon_resource_name, launcher_icon_pack_package_name, " + timestamp + "              " +
										"FROM CustomIcon WHERE (item_type, item_id, icon) IN (" +
										"  SELECT 0, id, icon " +
										"FROM App " +
										"WHERE flags & " + 0x40 + " != 0" +
										"  UNION " +
										" SELECT 2, id, icon FROM Shortcut WHERE flags & " + 0x40 + " != 0" +
										")");
					} catch (SQLException e) {
						// The exception is logged rather than rethrown, so the drop, rename and
						// relinking below still run.
						ErrorLogger.log(e);
					}
				}

				// The old CustomIcon is dropped first to free its name for the rename. Each App
				// and Shortcut then takes the id of its matching row by item_type 0 or 2. A
				// correlated subquery with no match yields NULL, so items without a copied icon
				// end with custom_icon_id NULL.
				addAllStrings(
						db,
						"DROP TABLE CustomIcon",
						"ALTER TABLE CustomIconTemp RENAME TO CustomIcon",

						"UPDATE App SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 0 AND CustomIcon.item_id = App.id)",
						"UPDATE Shortcut SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 2 AND CustomIcon.item_id = Shortcut.id)");

				// Clears bit 64 (0x40), the bit that chose rows for copying above, on every App
				// and Shortcut. ~64 keeps all other bits, so flags 65 becomes 1.
				db.execSQL("UPDATE App SET flags = flags & ~64");
				db.execSQL("UPDATE Shortcut SET flags = flags & ~64");

				return Unit.INSTANCE;
			}
			case 16: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				// Existing custom icons get NULL for icon_class_name.
				db.execSQL("ALTER TABLE CustomIcon ADD COLUMN icon_class_name TEXT DEFAULT NULL");

				return Unit.INSTANCE;
			}
			case 17: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				// Indexes the custom_icon_id lookups and deletes shortcuts with bit 32 set, so
				// flags 33 is removed and flags 1 stays. It then drops Post, and VoteOption, whose
				// rows point at Post, is dropped right after.
				addAllStrings(db,
						"CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)",
						"CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)",
						"DELETE FROM Shortcut WHERE flags & 32 != 0",
						"DROP TABLE Post");

				db.execSQL("DROP TABLE VoteOption");

				return Unit.INSTANCE;
			}
			case 18: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				// Deletes type-0 survey answers, Activity rows of types 0 and 2 to 6, and Activity
				// rows whose duration is outside 1 to 86400000 inclusive. It then clears bits 256
				// and 32 on purchases, so flags 300 (256+32+8+4) becomes 12.
				addAllStrings(db,
						"DELETE FROM Survey WHERE question_type = 0",
						"""
						DELETE FROM Activity
						WHERE type IN (
						    0,
						    2,
						    3,
						    4,
						    5,
						    6
						)""",
						"DELETE FROM Activity WHERE duration < 1 OR duration > 86400000",
						"UPDATE Purchase SET flags = flags & ~(256 | 32)");

				// Every existing App, Shortcut and Widget row gets '#' as its section label.
				db.execSQL("ALTER TABLE App ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
				db.execSQL("ALTER TABLE Shortcut ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
				db.execSQL("ALTER TABLE Widget ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");

				return Unit.INSTANCE;
			}
			case 19: {
				// Splits Notification into a channel table and a slimmer notification table. It
				// creates both, fills NotificationChannel from the old rows, and copies each
				// notification joined to its channel into NotificationTemp. Only then does it drop
				// the old table and rename the new one.
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				{
					//NotificationChannel
					//NotificationTemp

					db.execSQL("""
							            CREATE TABLE IF NOT EXISTS NotificationChannel (
							                'internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
							                'user' INTEGER NOT NULL,
							                'package_name' TEXT NOT NULL,
							                'channel_id' TEXT NOT NULL,
							                'parent_channel_id' TEXT,
							                'channel_name' TEXT
							            )""");

					// Unique on user, package and channel id, the same key used to group
					// notifications when filling the table below.
					db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')");

					// Goes through ColorAttrUtils.appendInt like the step-15 CREATE. category is
					// now an integer, and channel details move out behind channel_internal_id.
					db.execSQL(ColorAttrUtils.appendInt("\n            CREATE TABLE IF NOT EXISTS NotificationTemp(\n                'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                'key_hash' INTEGER NOT NULL,\n                'channel_internal_id' INTEGER NOT NULL,\n                'post_time' INTEGER NOT NULL,\n                'reference_time' INTEGER NOT NULL,\n                'removed_time' INTEGER NOT NULL,\n                'time_zone_offset' INTEGER NOT NULL,\n                'importance' INTEGER NOT NULL,\n                'user_sentiment' INTEGER NOT NULL,\n                'removal_reason' INTEGER NOT NULL,\n                'category' INTEGER NOT NULL,\n                'flags' INTEGER NOT NULL\n            )\n            "));

					db.execSQL("CREATE INDEX IF NOT EXISTS notification_post_time_index ON NotificationTemp ('post_time')");
				}
				{
					//populate new tables
					db.execSQL("""
							            INSERT INTO NotificationChannel (
							                user, package_name, channel_id, parent_channel_id, channel_name
							            )
							            SELECT
							                user,
							                package,
							                COALESCE(channel_id, ''),
							                parent_channel_id,
							                channel_name
							            FROM (
							                SELECT *, Max(post_time)
							                FROM Notification
							                GROUP BY user, package, channel_id
							            );""");

					// The channel insert above groups old rows by user, package and channel_id.
					// SQLite fills the bare columns of a Max() query from the row holding the
					// maximum, so each channel takes parent_channel_id and channel_name from its
					// latest notification, and a NULL channel_id is stored as ''. In this query
					// key_hash is 0 for every row, a NULL sentiment becomes -2, and a category
					// with no branch gets NONE's int.
					var insertNotificationQuery = "\n            INSERT INTO NotificationTemp (\n                key_hash,\n                channel_internal_id,\n                post_time,\n                reference_time,\n                removed_time,\n                time_zone_offset,\n                importance,\n                user_sentiment,\n                removal_reason,\n                category,\n                flags\n            )\n            SELECT 0,\n            nc.internal_id,\n            n.post_time,\n            n.reference_time,\n            n.removed_time,\n            n.time_zone_offset,\n            n.importance,\n            COALESCE(n.sentiment, -2),\n            n.removed_reason,\n            CASE n.category\n                "
							+ LaunchDefaults.joinToString$default(NotificationCategory.getEntries(), "\n", null, null, 0, null, new MigrationStep(14), 0b11110, null)
							+ "\n                ELSE "
							+ NotificationCategory.NONE.getAsInt()
							+ "\n            END,\n            n.flags\n            FROM Notification n, NotificationChannel nc\n            WHERE n.user = nc.user\n                AND n.package = nc.package_name\n                AND COALESCE(n.channel_id, '') = nc.channel_id;\n            ";

					// The join matches on user, package and COALESCE(channel_id, ''), the key
					// NotificationChannel was built on, so each copy carries its channel's
					// internal id. The copy must finish before Notification is dropped and
					// NotificationTemp renamed. Type-1 Activity rows with duration outside 1 to
					// 10800000 inclusive are removed afterwards.
					addAllStrings(db,
							ColorAttrUtils.appendInt(insertNotificationQuery),
							"DROP TABLE Notification",
							"ALTER TABLE NotificationTemp RENAME TO Notification",
							"""
							DELETE FROM Activity
							WHERE type = 1 AND
							    (duration < 1 OR duration > 10800000)""");
				}

				return Unit.INSTANCE;
			}
			case 20: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				// Creates the app-use tables with a unique package_name index and drops Survey.
				// Deleting an AppUseId row cascades to its sessions only while SQLite enforces
				// foreign keys.
				addAllStrings(db,
						"""
								CREATE TABLE IF NOT EXISTS AppUseSession (
								    'app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE,
								    'start_time' INTEGER PRIMARY KEY NOT NULL,
								    'duration' INTEGER NOT NULL,
								    'time_zone_offset' INTEGER NOT NULL,
								    'flags' INTEGER NOT NULL
								)""",
						"""
								CREATE TABLE IF NOT EXISTS AppUseId (
								    'internal_id' INTEGER PRIMARY KEY NOT NULL,
								    'package_name' TEXT NOT NULL
								)""",
						"CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')",
						"DROP TABLE IF EXISTS Survey");

				// Takes Survey's place with a text question type and a single-column key on
				// timestamp, so two responses cannot share a timestamp.
				db.execSQL("\n                CREATE TABLE IF NOT EXISTS SurveyResponse (\n                    'question_type' TEXT NOT NULL,\n                    'question_text' TEXT NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'response_data' TEXT NOT NULL,\n                    'response_text' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'upload_timestamp' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('timestamp')\n                )\n            ");

				return Unit.INSTANCE;
			}
			case 21: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				// Undoes step 20 by dropping the three tables it created, then recreates Survey
				// with the same columns and key as step 13. Rows saved in SurveyResponse are not
				// carried over.
				addAllStrings(db,
						"DROP TABLE IF EXISTS AppUseId",
						"DROP TABLE IF EXISTS AppUseSession",
						"DROP TABLE IF EXISTS SurveyResponse",
						"\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");

				return Unit.INSTANCE;
			}
			case 22: {
				SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;

				// The same table as step 1 but without the drop, so an existing RemoteFontMetadata
				// keeps its rows and IF NOT EXISTS makes this a no-op.
				db.execSQL("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    'id' TEXT NOT NULL,\n    'variant' TEXT NOT NULL,\n    'scale' REAL NOT NULL,\n    'alphabet_scale' REAL NOT NULL,\n    'clock_scale' REAL NOT NULL,\n    PRIMARY KEY ('id', 'variant')\n)");

				return Unit.INSTANCE;
			}
			case 23: {
				// Fills the dialog passed in: the title is a string resource read through the
				// builder's context, and the message is fixed English text.
				DialogBuilder dialog = (DialogBuilder) input;

				dialog.setTitle(dialog.context.getText(R.string.deep_links_check_title));
				DialogUtils.setMessage(dialog, "Cannot check that on below Android 12", 6);

				return Unit.INSTANCE;
			}
			case 24: {
				DialogBuilder dialog = (DialogBuilder) input;

				dialog.setTitle(dialog.context.getText(R.string.deep_links_check_title));
				// Uses the same title as step 23 with a different fixed message.
				DialogUtils.setMessage(dialog, "UserState is null", 6);

				return Unit.INSTANCE;
			}
			case 25: {
				DialogBuilder dialog = (DialogBuilder) input;

				dialog.setTitle("Success");
				// After the fixed title, DialogUtils.setTitleAndOptions receives the okay-button
				// text from resources, with constants for its other arguments.
				DialogUtils.setTitleAndOptions(dialog, dialog.context.getText(R.string.button_okay), null, false, false, null, 62);

				return Unit.INSTANCE;
			}
			case 26: {
				// Returns the held value itself, so the input must be a ValueHolder3 or the cast
				// throws.
				return ((ValueHolder3) input).value;
			}
			case 28: {
				// Builds a two-layer icon from a drawable resource set over an opaque white
				// ColorDrawable; 0xffffffff is alpha 255 with full red, green and blue.
				// getDrawable throws if the resource cannot be found.
				final Drawable foreground = ((Context) input).getDrawable(R.drawable.ic_logo_youtube_foreground);

				final ColorDrawable background = new ColorDrawable(0xffffffff);

				return new DrawablePair(background, foreground, true, 8);
			}
			default: {
				// Reached for step 27 and for any step above 28 or below 0. Builds the same kind
				// of pair as step 28 with a different foreground resource.
				final Drawable foreground = ((Context) input).getDrawable(R.drawable.ic_logo_google_translate_foreground);

				final ColorDrawable background = new ColorDrawable(0xffffffff);

				return new DrawablePair(background, foreground, true, 8);
			}
		}
	}

	/**
	 * The four statements run in argument order.
	 */
	public static void addAllStrings(SupportSQLiteDatabase sqlDatabase, String str, String str2, String str3, String str4) {
		// No transaction is opened here. If a statement throws, the earlier ones stay applied and
		// the later ones never run, so keeping a migration all-or-nothing depends on any
		// transaction the caller holds.
		sqlDatabase.execSQL(str);
		sqlDatabase.execSQL(str2);
		sqlDatabase.execSQL(str3);
		sqlDatabase.execSQL(str4);
	}
}
