package app.launcher;

/** Told each time a key is read from the active remote config set. */
public interface ConfigListener {
    void onValueRead(String key, ConfigSnapshot snapshot);
}
