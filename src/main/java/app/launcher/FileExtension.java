/*
 * Enumerates three file suffixes, each stored with its leading dot, which toString returns
 * unchanged.
 */
package app.launcher;

public enum FileExtension {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;


    FileExtension(String extension) {
        this.extension = extension;
    }


    @Override
    public final String toString() {
        return extension;
    }
}
