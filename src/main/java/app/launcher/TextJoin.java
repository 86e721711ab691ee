package app.launcher;

/** Joins two values into one text, as Kotlin's string plus does (null reads "null"). */
public final class TextJoin {
    private TextJoin() {
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
