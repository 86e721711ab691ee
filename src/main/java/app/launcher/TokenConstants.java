package app.launcher;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class TokenConstants {
    /**
     * Order of tokens may matter to JsonReader.Options lookups; keep it stable.
     */
    public static final JsonReader.Options TOKENS = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
