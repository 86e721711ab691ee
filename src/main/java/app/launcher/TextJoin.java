package app.launcher;

/** Joins two values into one text, as Kotlin's string plus does (null reads "null"). */
public final class TextJoin {
    private TextJoin() {
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    /** The text of a data class's toString: "StaticColor(color=" 5 ")" reads StaticColor(color=5). */
    public static String concat(String first, int number, String last) {
        return first + number + last;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }
}
