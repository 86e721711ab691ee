package app.launcher;

import java.util.regex.Matcher;

/** One match found in an input: the matcher positioned on it and the text it searched. */
public final class MatchResultImpl {
    public final Matcher matcher;
    public final CharSequence input;

    public MatchResultImpl(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
