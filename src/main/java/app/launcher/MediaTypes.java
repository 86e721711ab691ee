package app.launcher;

import okhttp3.MediaType;

public abstract class MediaTypes {
    public static final MediaType JSON;

    static {
        // Reading the companion makes sure MediaType is initialised first.
        MediaType.Companion mediaType;
        mediaType = MediaType.Companion;

        // Parsed once at class load and shared by every user of JSON.
        JSON = MediaType.get("application/json; charset=utf-8");
    }
}
