/*
 * Stateless static helpers: string concatenation into new or caller-supplied builders, small
 * code-to-name tables, preference and map writes, and thin wrappers that cast an interface
 * argument to its implementation (AppCompatHost, ResourceLoaderImpl, ErrorReporter,
 * ArrivalFormatter) and forward the call. Those casts make a wrapper throw ClassCastException when
 * given any other implementation. The methods share no state; refreshIfChanged is the one with
 * real logic, settling the value held in a host's state flow.
 */
package app.launcher;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.nio.ByteBuffer;
import java.util.HashMap;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Shared static helpers for string building, preferences and host callbacks.
 */
public abstract class CoreUtils {

    /**
     * Wraps item in a fresh AppItemEvent and hands it to the loader; the getClass call makes a
     * null loader throw NullPointerException before the event is built.
     */
    public static void dispatchEvent(ResourceLoader loader, AppItem item) {
        ((ResourceLoaderImpl)loader).getClass();
        AppItemEvent event = new AppItemEvent();
        event.appItem = item;
        ((ResourceLoaderImpl)loader).dispatch(event);
    }

    public static void checkNull(Object o) {
        if (o != null) throw new ClassCastException();
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Appends the four strings in order to the caller's builder, mutating it; nothing is returned.
     */
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a); sb.append(b); sb.append(c); sb.append(d);
    }

    public static String concat3(String prefix, String mid, String suffix) {
        return new StringBuilder(prefix).append(mid).append(suffix).toString();
    }

    /**
     * Settles the host's current state-flow value if it passes the filters. Mask bit 1 clears
     * expectedHost and bit 4 clears filterType, and a null filter matches anything; e.g. mask 5
     * drops both, so only the non-null check remains. Returns false when there is no value or a
     * filter misses, else true, even when shouldRefresh is set and the value is inactive so
     * nothing changes.
     */
    public static boolean refreshIfChanged(BreakerHost host, CoroutineImpl expectedHost,
                                            boolean shouldRefresh, ActivityType filterType, int mask) {
        if ((mask & 1) != 0) expectedHost = null;
        if ((mask & 4) != 0) filterType = null;

        MutableStateFlow stateFlow = ((AppCompatHost)host).stateHolder;
        CoroutineImpl current = (CoroutineImpl)stateFlow.getValue();
        if (current == null) return false;
        if (expectedHost != null && !expectedHost.equals(current)) return false;
        if (filterType != null && filterType != current.type) return false;
        if (!shouldRefresh || current.isActive()) {
            // The marked flag makes notifyReady and finish run at most once per value across
            // repeated calls.
            if (!current.marked) {
                current.marked = true;
                if (current.pending) current.notifyReady();
                current.finish();
            }
            // The flow gets the result only if it still holds current, so a value set in the
            // meantime, for example during finish, is not overwritten.
            if (Intrinsics.areEqual(stateFlow.getValue(), current)) {
                stateFlow.setValue(current.getResult());
            }
        }
        return true;
    }

    /**
     * Wraps the definition in a single-instance factory, registers it in the module under its
     * primary type and returns the factory to the caller.
     */
    public static SingleInstanceFactory createAndRegister(BeanDefinition state, Module manager) {
        SingleInstanceFactory instance = new SingleInstanceFactory(state);
        manager.indexPrimaryType(instance);
        return instance;
    }

    /**
     * Appends to the caller's builder, so the returned string holds everything already in it; e.g.
     * a builder holding "n=" with 7 and ";" gives "n=7;".
     */
    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static TitleBuilderCoroutine findEntry(BreakerHost host, Function1 entity) {
        return ((AppCompatHost)host).lookupEntry(null, entity);
    }

    /**
     * Shows the dialog entity fills without waiting for an answer, as findEntry, but only in screens
     * of the type in front, so it goes with that screen when it finishes (AppCompatHost).
     */
    public static TitleBuilderCoroutine dispatch(BreakerHost host, Function1 entity) {
        return ((AppCompatHost)host).lookupEntryInFront(entity);
    }

    /**
     * Formats only the date part with the ArrivalFormatter's formatter; formatDayLabel checks that
     * this formatter is set before calling.
     */
    public static String formatDate(PermissionChecker analyzer, LocalDateTime dateTime) {
        LocalDate date = dateTime.toLocalDate();
        DateTimeFormatter formatter = ((ArrivalFormatter)analyzer).formatter;
        if (formatter == null) formatter = null;
        return formatter.format(date);
    }

    /**
     * The day of a date and time as the clock line shows it ("Mon, Aug 30"): the clock's own date
     * format when the formatter is the clock's ArrivalFormatter, else the locale's best pattern.
     */
    public static String formatDayLabel(TimeFormatter timeFormatter, LocalDateTime dateTime) {
        if (timeFormatter instanceof ArrivalFormatter && ((ArrivalFormatter) timeFormatter).formatter != null) {
            return formatDate((ArrivalFormatter) timeFormatter, dateTime);
        }
        java.util.Locale locale = java.util.Locale.getDefault();
        String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "EEEMMMd");
        return DateTimeFormatter.ofPattern(pattern, locale).format(dateTime.toLocalDate());
    }

    /**
     * Both ints are stored boxed as Integer; if key1 equals key2, value2 replaces value1.
     */
    public static void putTwoEntries(int value1, HashMap map, String key1, int value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }

    /** Runs action on each of items, in order. */
    public static void applyToAll(Iterable items, Function1 action) {
        for (Object item : items) {
            action.invoke(item);
        }
    }

    public static void putBooleanPref(SharedPreferences prefs, String key, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Appends the view, its adapter, layout manager and context, each as its toString, to the
     * caller's builder and returns the builder's whole contents.
     */
    public static String describeView(RecyclerView view, StringBuilder sb) {
        sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return sb.toString();
    }

    public static void bindValue(BreakerHost host, CoroutineImpl value) {
        ((AppCompatHost)host).setBinding(value, null);
    }

    public static Object createTracked(BreakerHost host, Function1 entity, Continuation payload) {
        return ((AppCompatHost)host).trackWith(null, entity, payload);
    }

    public static void sendEvent(ResourceLoader analytics, ResourceEvent event) {
        ((ResourceLoaderImpl)analytics).dispatch(event);
    }

    public static void logConcat(String a, String b) {
        ByteArrayFormatter.write(new StringBuilder(a).append(b).toString());
    }

    /**
     * Returns (s.hashCode() + a) * b with int overflow wrapping; e.g. "ab" hashes to 97 * 31 + 98
     * = 3105, so a = 1, b = 31 gives 3106 * 31 = 96286. A null s throws NullPointerException.
     */
    public static int hashCombine(String s, int a, int b) {
        return (s.hashCode() + a) * b;
    }

    public static void reportError(ErrorHandlerHost host, Throwable error) {
        ((ErrorReporter)host).report(null, error);
    }

    /**
     * Returns the builder, not a string, so callers can keep appending; e.g. (3, 5, "(", " of ",
     * ")") builds "(3 of 5)".
     */
    public static StringBuilder buildLabel(int a, int b, String prefix, String middle, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(a);
        sb.append(middle);
        sb.append(b);
        sb.append(suffix);
        return sb;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * Scales start - end, not end - start, then adds offset: start 10, end 4, factor 0.5, offset 1
     * gives 6 * 0.5 + 1 = 4.
     */
    public static float interpolateValue(float start, float end, float factor, float offset) {
        return (start - end) * factor + offset;
    }

    /**
     * Modes 1 to 4 pass through unchanged; any other value makes throw null raise
     * NullPointerException.
     */
    public static int clampState(int mode) {
        switch (mode) {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            default: throw null;
        }
    }

    /**
     * Requires other to be a SortableItem, else IllegalArgumentException; the sign follows the
     * sort keys' compareTo, negative when key sorts first.
     */
    public static int compareByKey(SortableItem key, ListItem3 other) {
        if (!(other instanceof SortableItem)) throw new IllegalArgumentException("Failed requirement.");
        return key.getSortKey().compareTo(((SortableItem)other).getSortKey());
    }

    public static void logConcatInt(String prefix, int value) {
        ByteArrayFormatter.write(new StringBuilder(prefix).append(value).toString());
    }

    public static String concatBuilder(String prefix, StringBuilder sb) {
        return new StringBuilder(prefix).append((Object) sb).toString();
    }

    /**
     * Maps 1 to 9 to constraint side names; any other value raises NullPointerException through
     * throw null.
     */
    public static String sideName(int side) {
        switch (side) {
            case 1: return "NONE";
            case 2: return "LEFT";
            case 3: return "TOP";
            case 4: return "RIGHT";
            case 5: return "BOTTOM";
            case 6: return "BASELINE";
            case 7: return "CENTER";
            case 8: return "CENTER_X";
            case 9: return "CENTER_Y";
            default: throw null;
        }
    }

    public static String appendLongAndString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Unknown levels give the four-letter string "null", not a null reference.
     */
    public static String cacheLevelName(int level) {
        switch (level) {
            case 1: return "MEMORY_CACHE";
            case 2: return "MEMORY";
            case 3: return "DISK";
            case 4: return "NETWORK";
            default: return "null";
        }
    }

    /**
     * Reads the "exo_len" metadata bytes as a big-endian long, ByteBuffer's default order, and
     * returns -1 when the key is absent; fewer than eight bytes make getLong throw
     * BufferUnderflowException.
     */
    public static long readContentLength(androidx.media3.datasource.cache.ContentMetadata headers) {
        byte[] bytes = headers.get("exo_len", (byte[]) null);
        if (bytes != null) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            return buffer.getLong();
        }
        return -1L;
    }

    /** Launches block (a suspend lambda: CoroutineScope, continuation) in the dialog host's scope. */
    public static kotlinx.coroutines.Job launch(AppCompatHost host, kotlin.jvm.functions.Function2 block) {
        return host.launch(block);
    }
}
