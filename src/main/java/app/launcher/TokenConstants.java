package app.launcher;

public abstract class TokenConstants {
    /**
     * Order of tokens may matter to StyleBinder lookups; keep it stable.
     */
    public static final StyleBinder TOKENS = StyleBinder.of("s", "e", "o", "nm", "m", "hd");
}
