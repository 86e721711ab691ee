package app.launcher;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** Error text for the error dialog. */
public final class ErrorUtils {

    /**
     * The stack trace of error and of each of its causes, one "at" line per element, as
     * Throwable.printStackTrace writes it; filter (when given) picks the elements kept. defaults
     * marks the arguments the caller left at their defaults (Kotlin's mask), a null filter being
     * the default.
     */
    public static StringBuilder stackTraceOf(Throwable error, StackTraceFilter filter, int defaults) {
        StringBuilder out = new StringBuilder();
        Set<Throwable> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Throwable current = error; current != null && seen.add(current); current = current.getCause()) {
            if (current != error) {
                out.append("Caused by: ");
            }
            out.append(current).append('\n');
            StackTraceElement[] elements = current.getStackTrace();
            if (filter != null) {
                elements = filter.filter(elements);
            }
            for (StackTraceElement element : elements) {
                out.append("\tat ").append(element).append('\n');
            }
        }
        return out;
    }
}
