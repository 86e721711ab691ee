/*
 * Wraps a platform ContentInfo or ContentInfo.Builder behind the app's interfaces, with kind
 * telling which one is held. Builder methods cast wrapped to ContentInfo.Builder and reader
 * methods cast it to ContentInfo. Each instance therefore answers only the methods that match what
 * it wraps, and the others throw ClassCastException.
 */
package app.launcher;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * The roles of ShaderBackdropRenderer that no caller constructs (the crop view builds only the
 * render-node backdrop, kind 3), moved word for word into an inner class of the same name:
 * 0 content info builder, 1 content info.
 */
public final class ShaderBackdropRendererOrphans {

/**
 * This is a non-static inner class, so creating one needs an enclosing
 * ShaderBackdropRendererOrphans instance.
 */
public final class ShaderBackdropRenderer implements IntentBuilder, ClipContent, BackdropRenderer {
    public final int kind;
    public Object wrapped;

    public ShaderBackdropRenderer(int kind, Object wrapped) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    @Override
    public void setFlags2(int i) {
        ((ContentInfo.Builder) this.wrapped).setFlags(i);
    }

    @Override
    public ContentInfo toContentInfo() {
        return (ContentInfo) this.wrapped;
    }

    @Override
    public int getContentFlags() {
        return ((ContentInfo) this.wrapped).getFlags();
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat(new ShaderBackdropRenderer(((ContentInfo.Builder) this.wrapped).build()));
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.wrapped).getClip();
    }

    /**
     * Returns the ContentInfo's source; getContentFlags is the method that returns its flags.
     */
    @Override
    public int getFlags() {
        return ((ContentInfo) this.wrapped).getSource();
    }

    @Override
    public void setData(Uri uri) {
        ((ContentInfo.Builder) this.wrapped).setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.wrapped).setExtras(bundle);
    }

    @Override
    public String toString() {
        // Only kind 1 has its own text, which names the wrapped ContentInfo; other kinds use
        // Object's default.
        switch (this.kind) {
            case 1:
                return "ContentInfoCompat{" + ((ContentInfo) this.wrapped) + "}";
            default:
                return super.toString();
        }
    }
}
}
