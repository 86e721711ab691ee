/*
 * Mutable holder pairing a URL and its URLSpan with start and end indexes.
 */
package app.launcher;

import android.text.style.URLSpan;

public final class LinkSpanInfo {
    public int endIndex;
    public int startIndex;
    public String url;
    public URLSpan urlSpan;
}
