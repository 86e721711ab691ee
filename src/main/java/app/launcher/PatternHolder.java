package app.launcher;

import java.util.regex.Pattern;

/** A compiled pattern searched by LauncherTask case 11. */
public final class PatternHolder {
    public final Pattern pattern;

    public PatternHolder(Pattern pattern) {
        this.pattern = pattern;
    }
}
