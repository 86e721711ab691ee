/*
 * Defines a fixed set of app categories, each carrying a human-readable label string that its
 * constructor sets once. Each label is the constant name in lowercase with underscores turned into
 * spaces, so CLOCK_AND_SLEEP reads "clock and sleep" and MATCH_3_GAME reads "match 3 game". The
 * constants fall into runs: UNKNOWN first, then general categories in alphabetical order, then
 * game subgenres, also alphabetical, each ending in GAME. Lookups come from the built-in values(),
 * valueOf() and ordinal(); valueOf matches constant names such as "VPN", not labels such as "vpn".
 */
package app.launcher;

public enum AppCategory {
    /**
     * Declared first, so it has ordinal 0 and is the first element of values(); inserting any
     * constant above it would change both.
     */
    UNKNOWN("unknown"),
    AIR_TRAVEL("air travel"),
    APP_STORE("app store"),
    AUDIO_RECORDER("audio recorder"),
    AUTHENTICATOR("authenticator"),
    BANKING("banking"),
    BOOKS("books"),
    CALCULATOR("calculator"),
    CALENDAR("calendar"),
    CALLING("calling"),
    CARS("cars"),
    CHILDREN("children"),
    CLOCK_AND_SLEEP("clock and sleep"),
    CLOUD_STORAGE("cloud storage"),
    COMICS_AND_MANGA("comics and manga"),
    CONTACTS("contacts"),
    CRYPTOCURRENCY("cryptocurrency"),
    DATING("dating"),
    DOWNLOAD("download"),
    EDUCATION("education"),
    EMAIL("email"),
    FILES("files"),
    FITNESS("fitness"),
    FOOD("food"),
    /**
     * General games entry; the game subgenres further down are separate constants and no field
     * links them back to this one.
     */
    GAME("game"),
    HEALTH("health"),
    HOME("home"),
    HUMOR("humor"),
    ICON_PACK("icon pack"),
    IMAGE_GALLERY("image gallery"),
    INSURANCE("insurance"),
    JOBS("jobs"),
    KEYBOARD("keyboard"),
    KUSTOM_APP("kustom app"),
    LANGUAGE_EDUCATION("language education"),
    LAUNCHER("launcher"),
    MAPS_AND_NAVIGATION("maps and navigation"),
    MEASUREMENT("measurement"),
    MOVIES("movies"),
    MUSIC("music"),
    NETWORK_CONNECTIVITY("network connectivity"),
    NEWS("news"),
    OFFICE("office"),
    PAINTING("painting"),
    PASSWORD_MANAGER("password manager"),
    PERSONAL_ASSISTANT("personal assistant"),
    PHOTOGRAPHY("photography"),
    PRIVACY_AND_SECURITY("privacy and security"),
    PROGRAMMING("programming"),
    PUBLIC_TRANSPORT("public transport"),
    RADIO("radio"),
    RELIGIOUS_TEXT("religious text"),
    REMOTE_CONTROL("remote control"),
    SCANNER("scanner"),
    SETTINGS("settings"),
    SHOPPING("shopping"),
    SOCIAL_MEDIA("social media"),
    SPORTS_NEWS("sports news"),
    STICKERS("stickers"),
    TAXI_AND_RIDESHARE("taxi and rideshare"),
    TEXT_MESSAGING("text messaging"),
    THEME("theme"),
    TIPS("tips"),
    TODO_LIST("todo list"),
    TOOLS("tools"),
    TRADING("trading"),
    TRAVEL("travel"),
    VIDEO_PLAYER("video player"),
    VIRTUAL_REALITY("virtual reality"),
    VPN("vpn"),
    WALLPAPER("wallpaper"),
    WATCH_FACE("watch face"),
    WEATHER("weather"),
    WEB_BROWSER("web browser"),
    /**
     * Game subgenres start here, after the general run ends at WEB_BROWSER. Ordinals follow
     * declaration order, so appending a constant at the very end keeps existing ordinals, while
     * inserting one alphabetically shifts every later ordinal for any code that stores or compares
     * them.
     */
    AMERICAN_FOOTBALL_GAME("american football game"),
    ARCADE_GAME("arcade game"),
    BABY_CARE_GAME("baby care game"),
    BASEBALL_GAME("baseball game"),
    BASKETBALL_GAME("basketball game"),
    BILLIARDS_GAME("billiards game"),
    BINGO_GAME("bingo game"),
    BLACKJACK_GAME("blackjack game"),
    BLOCK_PUZZLE_GAME("block puzzle game"),
    BOARD_GAME("board game"),
    BOWLING_GAME("bowling game"),
    BOXING_GAME("boxing game"),
    BRAIN_TRAINING_GAME("brain training game"),
    BUBBLE_SHOOTER_GAME("bubble shooter game"),
    CAR_GAME("car game"),
    CAR_RACING_GAME("car racing game"),
    CARD_GAME("card game"),
    CASINO_GAME("casino game"),
    CHECKERS_GAME("checkers game"),
    CHESS_GAME("chess game"),
    CITY_BUILDING_GAME("city building game"),
    CRICKET_GAME("cricket game"),
    CROSSWORD_GAME("crossword game"),
    DATING_SIMULATION_GAME("dating simulation game"),
    DENTIST_GAME("dentist game"),
    DICE_GAME("dice game"),
    DOCTOR_GAME("doctor game"),
    DRAWING_GAME("drawing game"),
    DRESS_UP_GAME("dress up game"),
    DRUMS_GAME("drums game"),
    EDUCATIONAL_GAME("educational game"),
    ESCAPE_THE_ROOM_GAME("escape the room game"),
    FARMING_GAME("farming game"),
    FLIGHT_SIMULATOR_GAME("flight simulator game"),
    GO_GAME("go game"),
    GOLF_GAME("golf game"),
    GUITAR_GAME("guitar game"),
    HACK_AND_SLASH_GAME("hack and slash game"),
    HAIR_SALON_GAME("hair salon game"),
    HOCKEY_GAME("hockey game"),
    HORROR_GAME("horror game"),
    HORSES_GAME("horses game"),
    HUNTING_GAME("hunting game"),
    KART_RACING_GAME("kart racing game"),
    LANGUAGE_GAME("language game"),
    LIFE_SIMULATION_GAME("life simulation game"),
    LOGO_QUIZ_GAME("logo quiz game"),
    LUDO_GAME("ludo game"),
    MAHJONG_GAME("mahjong game"),
    MAKE_UP_GAME("make up game"),
    MARTIAL_ARTS_GAME("martial arts game"),
    MATCH_3_GAME("match 3 game"),
    MATHEMATICS_GAME("mathematics game"),
    MERGE_GAME("merge game"),
    MUSIC_GAME("music game"),
    NAIL_SALON_GAME("nail salon game"),
    PAIR_MATCHING_GAME("pair matching game"),
    PARTY_GAME("party game"),
    PIANO_GAME("piano game"),
    POKER_GAME("poker game"),
    PUZZLE_GAME("puzzle game"),
    QUIZ_GAME("quiz game"),
    RACQUET_SPORTS_GAME("racquet sports game"),
    RUMMY_GAME("rummy game"),
    RUNNER_GAME("runner game"),
    SANDBOX_GAME("sandbox game"),
    SHEDDING_GAME("shedding game"),
    SHOOTER_GAME("shooter game"),
    SLOT_MACHINE_GAME("slot machine game"),
    SOCCER_GAME("soccer game"),
    SOLITAIRE_GAME("solitaire game"),
    STRATEGY_GAME("strategy game"),
    SURVIVAL_GAME("survival game"),
    TEEN_PATTI_GAME("teen patti game"),
    TOWER_DEFENSE_GAME("tower defense game"),
    TRAIN_SIMULATOR_GAME("train simulator game"),
    TRUCK_GAME("truck game"),
    TYCOON_GAME("tycoon game"),
    VEHICLE_SHOOTER_GAME("vehicle shooter game"),
    VEHICLE_SIMULATION_GAME("vehicle simulation game"),
    WINTER_SPORTS_GAME("winter sports game"),
    WORD_PUZZLE_GAME("word puzzle game"),
    WRESTLING_GAME("wrestling game");
    /**
     * Public and final, so callers read it directly and it cannot be reassigned after
     * construction. Because every constant name is uppercase and distinct, the lowercase,
     * space-separated labels are distinct as well, but nothing in the enum checks this when a
     * constant is added.
     */
    public final String label;
    /**
     * Enum constructors are implicitly private, so labels can only be supplied by the constant
     * declarations above.
     */
    AppCategory(String label) {
        this.label = label;
    }
}
