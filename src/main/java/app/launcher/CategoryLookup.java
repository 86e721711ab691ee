/*
 * Maps a package name to an AppCategory through a precomputed table. The name's UTF-8 bytes and a
 * fixed salt are hashed with SHA-256 and cut to hashLength bytes. That prefix is then
 * binary-searched among fixed-size records, each a prefix followed by one category byte. The
 * category byte indexes the categories array. A missing prefix gives null, and an out-of-range
 * byte gives UNKNOWN.
 */
package app.launcher;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import kotlin.text.Charsets;

final public class CategoryLookup implements Marker5 {

	/**
	 * Packed records sorted ascending by unsigned bytewise comparison of their prefixes; lookups
	 * read only through duplicates, so this buffer's own position never moves here.
	 */
	public final ByteBuffer table;
	/**
	 * Key length in bytes; above 32, the SHA-256 length, Arrays.copyOf pads the key with zero
	 * bytes.
	 */
	public final int hashLength;
	public final long recordCount;
	public final int keyOffset;
	public final int recordStride;
	public static final ByteHelper Companion = new ByteHelper();
	/**
	 * Hashed after the package name bytes, so keys match only a table built with the same bytes in
	 * the same order.
	 */
	public static final byte[] salt = ":5-3->-8-A:/41>-:E/;:?"
			.getBytes(Charsets.UTF_8);
	/**
	 * A record's category byte is an index here, so reordering or inserting entries changes the
	 * meaning of any table built against it; code 0 is AIR_TRAVEL and code 4 is BANKING.
	 */
	public static final AppCategory[] categories = { AppCategory.AIR_TRAVEL,
			AppCategory.APP_STORE, AppCategory.AUDIO_RECORDER, AppCategory.AUTHENTICATOR,
			AppCategory.BANKING, AppCategory.BOOKS, AppCategory.CALCULATOR, AppCategory.CALENDAR,
			AppCategory.CALLING, AppCategory.CARS, AppCategory.CHILDREN,
			AppCategory.CLOCK_AND_SLEEP, AppCategory.CLOUD_STORAGE, AppCategory.COMICS_AND_MANGA,
			AppCategory.CONTACTS, AppCategory.CRYPTOCURRENCY, AppCategory.DATING,
			AppCategory.DOWNLOAD, AppCategory.EDUCATION, AppCategory.EMAIL, AppCategory.FILES,
			AppCategory.FITNESS, AppCategory.FOOD, AppCategory.GAME, AppCategory.HEALTH,
			AppCategory.HOME, AppCategory.HUMOR, AppCategory.ICON_PACK, AppCategory.IMAGE_GALLERY,
			AppCategory.INSURANCE, AppCategory.JOBS, AppCategory.KEYBOARD, AppCategory.KUSTOM_APP,
			AppCategory.LANGUAGE_EDUCATION, AppCategory.LAUNCHER, AppCategory.MAPS_AND_NAVIGATION,
			AppCategory.MEASUREMENT, AppCategory.MOVIES, AppCategory.MUSIC,
			AppCategory.NETWORK_CONNECTIVITY, AppCategory.NEWS, AppCategory.OFFICE,
			AppCategory.PAINTING, AppCategory.PASSWORD_MANAGER, AppCategory.PERSONAL_ASSISTANT,
			AppCategory.PHOTOGRAPHY, AppCategory.PRIVACY_AND_SECURITY, AppCategory.PROGRAMMING,
			AppCategory.PUBLIC_TRANSPORT, AppCategory.RADIO, AppCategory.RELIGIOUS_TEXT,
			AppCategory.REMOTE_CONTROL, AppCategory.SCANNER, AppCategory.SETTINGS,
			AppCategory.SHOPPING, AppCategory.SOCIAL_MEDIA, AppCategory.SPORTS_NEWS,
			AppCategory.STICKERS, AppCategory.TAXI_AND_RIDESHARE, AppCategory.TEXT_MESSAGING,
			AppCategory.THEME, AppCategory.TIPS, AppCategory.TODO_LIST, AppCategory.TOOLS,
			AppCategory.TRADING, AppCategory.TRAVEL, AppCategory.VIDEO_PLAYER,
			AppCategory.VIRTUAL_REALITY, AppCategory.VPN, AppCategory.WALLPAPER,
			AppCategory.WATCH_FACE, AppCategory.WEATHER, AppCategory.WEB_BROWSER,
			AppCategory.AMERICAN_FOOTBALL_GAME, AppCategory.ARCADE_GAME, AppCategory.BABY_CARE_GAME,
			AppCategory.BASEBALL_GAME, AppCategory.BASKETBALL_GAME, AppCategory.BILLIARDS_GAME,
			AppCategory.BINGO_GAME, AppCategory.BLACKJACK_GAME, AppCategory.BLOCK_PUZZLE_GAME,
			AppCategory.BOARD_GAME, AppCategory.BOWLING_GAME, AppCategory.BOXING_GAME,
			AppCategory.BRAIN_TRAINING_GAME, AppCategory.BUBBLE_SHOOTER_GAME, AppCategory.CAR_GAME,
			AppCategory.CAR_RACING_GAME, AppCategory.CARD_GAME, AppCategory.CASINO_GAME,
			AppCategory.CHECKERS_GAME, AppCategory.CHESS_GAME, AppCategory.CITY_BUILDING_GAME,
			AppCategory.CRICKET_GAME, AppCategory.CROSSWORD_GAME, AppCategory.DATING_SIMULATION_GAME,
			AppCategory.DENTIST_GAME, AppCategory.DICE_GAME, AppCategory.DOCTOR_GAME,
			AppCategory.DRAWING_GAME, AppCategory.DRESS_UP_GAME, AppCategory.DRUMS_GAME,
			AppCategory.EDUCATIONAL_GAME, AppCategory.ESCAPE_THE_ROOM_GAME,
			AppCategory.FARMING_GAME, AppCategory.FLIGHT_SIMULATOR_GAME, AppCategory.GO_GAME,
			AppCategory.GOLF_GAME, AppCategory.GUITAR_GAME, AppCategory.HACK_AND_SLASH_GAME,
			AppCategory.HAIR_SALON_GAME, AppCategory.HOCKEY_GAME, AppCategory.HORROR_GAME,
			AppCategory.HORSES_GAME, AppCategory.HUNTING_GAME, AppCategory.KART_RACING_GAME,
			AppCategory.LANGUAGE_GAME, AppCategory.LIFE_SIMULATION_GAME,
			AppCategory.LOGO_QUIZ_GAME, AppCategory.LUDO_GAME, AppCategory.MAHJONG_GAME,
			AppCategory.MAKE_UP_GAME, AppCategory.MARTIAL_ARTS_GAME, AppCategory.MATCH_3_GAME,
			AppCategory.MATHEMATICS_GAME, AppCategory.MERGE_GAME, AppCategory.MUSIC_GAME,
			AppCategory.NAIL_SALON_GAME, AppCategory.PAIR_MATCHING_GAME, AppCategory.PARTY_GAME,
			AppCategory.PIANO_GAME, AppCategory.POKER_GAME, AppCategory.PUZZLE_GAME,
			AppCategory.QUIZ_GAME, AppCategory.RACQUET_SPORTS_GAME, AppCategory.RUMMY_GAME,
			AppCategory.RUNNER_GAME, AppCategory.SANDBOX_GAME, AppCategory.SHEDDING_GAME,
			AppCategory.SHOOTER_GAME, AppCategory.SLOT_MACHINE_GAME, AppCategory.SOCCER_GAME,
			AppCategory.SOLITAIRE_GAME, AppCategory.STRATEGY_GAME, AppCategory.SURVIVAL_GAME,
			AppCategory.TEEN_PATTI_GAME, AppCategory.TOWER_DEFENSE_GAME,
			AppCategory.TRAIN_SIMULATOR_GAME, AppCategory.TRUCK_GAME, AppCategory.TYCOON_GAME,
			AppCategory.VEHICLE_SHOOTER_GAME, AppCategory.VEHICLE_SIMULATION_GAME,
			AppCategory.WINTER_SPORTS_GAME, AppCategory.WORD_PUZZLE_GAME,
			AppCategory.WRESTLING_GAME };

	public CategoryLookup(ByteBuffer table, int hashLength, long recordCount, int keyOffset) {
		this.table = table;
		this.hashLength = hashLength;
		this.recordCount = recordCount;
		this.keyOffset = keyOffset;
		// One category byte follows each prefix, so hashLength 8 gives a stride of 9.
		recordStride = hashLength + 1;
	}

	public final AppCategory categoryOf(String packageName) {
		try {
			Logger3.logger.debug(AppUtils.concatTwo("Querying ", packageName));
			var digest = MessageDigest.getInstance("SHA-256");
			digest.update(packageName.getBytes(Charsets.UTF_8));
			digest.update(salt);
			// Keeps the first hashLength digest bytes as the search key.
			var target = Arrays.copyOf(digest.digest(), hashLength);
			var record = new byte[target.length];
			Integer code = null;
			var low = 0;
			var high = (int) recordCount - 1;
			// Each call reads through its own duplicate, so moving its position leaves table
			// untouched.
			var actual = table.duplicate();
			// binary search over sorted records of (hash prefix, category code)
			while (low <= high) {
				// With low 0 and high 9, mid is 4, and reading starts at byte offset 4 *
				// recordStride.
				var mid = (low + high) / 2;
				((Buffer) actual).position(mid * recordStride);
				// Reads the record's prefix and leaves the position on its category byte.
				actual.get(record);
				var k = 0;
				var diff = 0;
				while (k < hashLength) {
					// Compares bytes as unsigned 0..255 to match the table's order; for target
					// 0x90 against record 0x10, diff is 144 - 16 = 128, so the search moves right.
					diff = (target[k] & 0xff) - (record[k] & 0xff);
					if (diff != 0) { break; }
					k++;
				}
				if (diff == 0) {
					// Reads the category byte just past the matched prefix as 0..255.
					code = actual.get() & 0xff;
					break;
				}
				// A negative diff means the target sorts before this record, so the upper half is
				// dropped.
				if (diff < 0) {
					high = mid - 1;
				} else {
					low = mid + 1;
				}
			}
			// A code at or past categories.length still counts as found, so it gives UNKNOWN
			// rather than null.
			if (code != null) {
				if (code >= 0 && code < categories.length) {
					var category = categories[code];
					Logger3.logger.debug("Result for " + packageName + ": " + category);
					return category;
				}
				return AppCategory.UNKNOWN;
			}
			return null;
		} catch (Throwable t) {
			// Rethrows any failure, such as a missing digest algorithm, unchanged and without
			// wrapping.
			throw sneakyThrow(t);
		}
	}

	/**
	 * The generic cast lets a checked exception escape without a throws clause. It always throws;
	 * the return type only allows callers to write "throw sneakyThrow(t)".
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}
