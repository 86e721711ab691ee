package app.launcher;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Small helpers the launcher shares: the int-carrying base of a few value types, and static
 * conversions of temperatures, texts and query words, and an index check.
 */
public class DateRangeUtil {
    public final int value;

    public DateRangeUtil(int value) {
        this.value = value;
    }

    /** A temperature in degrees Celsius as degrees Fahrenheit. */
    public static float convert(float celsius) {
        return celsius * 9f / 5f + 32f;
    }

    /** The Fahrenheit value of a Celsius temperature (as {@link #convert}). */
    public static float toFloat(float celsius) {
        return convert(celsius);
    }

    /** The plain text of a styled char sequence. */
    public static String toText(CharSequence text) {
        return text.toString();
    }

    /** The words of a query: its runs of non-blank characters, in order. */
    public static ArrayList<String> splitWords(String text) {
        ArrayList<String> words = new ArrayList<>();
        // Any blank, also the full-width space of Chinese and Japanese keyboards (U+3000).
        for (String word : text.trim().split("(?U)\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** Fails unless 0 <= start <= end <= size. */
    public static void checkBounds(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    /** A state flow that starts at the given value. */
    public static PurchaseChannel create(Object initial) {
        return new PurchaseChannel(initial);
    }

    /**
     * The scope the dependency container's application scope is made of: its work runs on the
     * main thread, and one failed child leaves the others running.
     */
    public static CoroutineScopeImpl create() {
        return new CoroutineScopeImpl(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    }
}
