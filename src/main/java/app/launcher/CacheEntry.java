/*
 * Mutable record that pairs a fixed string key with three long values, which callers may overwrite
 * later.
 */
package app.launcher;

public final class CacheEntry {
    public final String key;
    public long first;
    public long second;
    public long third;

    public CacheEntry(String str, long j, long j2, long j3) {
        this.key = str;
        this.first = j;
        this.second = j2;
        this.third = j3;
    }
}
