package app.launcher;

public abstract class MediaTypes {
    public static final MediaType JSON;

    static {
        // Reading the companion makes sure MediaType is initialised first.
        MediaTypeCompanion mediaType;
        mediaType = MediaType.INSTANCE;

        // Parsed once at class load and shared by every user of JSON.
        JSON = MediaType.parse("application/json; charset=utf-8");
    }
}
