package app.launcher;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import java.util.Objects;

import dralalio.launcher.R;

/**
 * One class serves four roles, chosen by kind. Each method casts wrapped to its own role's type,
 * so calling another role's method throws ClassCastException.
 */
public final class ShaderBackdropRenderer implements IntentBuilder, ClipContent, BackdropRenderer {
    // What "wrapped" holds: 0 content info builder, 1 content info, 2 log session id, 3 render node
    public final int kind;
    public Object wrapped;

    public ShaderBackdropRenderer() {
        this.kind = 2;
        this.wrapped = CodePointHelper.noSessionId();
    }

    public void setSessionId(LogSessionId logSessionId) {
        // The session id may be replaced only while it still holds the no-session value.
        ObjectUtils.require(((LogSessionId) this.wrapped).equals(CodePointHelper.noSessionId()));
        this.wrapped = logSessionId;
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
    public void recordContent(Bitmap bitmap, Matrix matrix) {
        RenderNodeUtils.recordDrawing((RenderNode) this.wrapped, new DispatchFunction(3, bitmap, matrix));
    }

    @Override
    public ContentInfoCompat build() {
        // The built ContentInfo is wrapped in a new kind-1 instance.
        return new ContentInfoCompat(new ShaderBackdropRenderer(((ContentInfo.Builder) this.wrapped).build()));
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.wrapped).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.wrapped).getSource();
    }

    @Override
    public void setNodeBounds(int i, int i2) {
        ((RenderNode) this.wrapped).setPosition(0, 0, i, i2);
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
        switch (this.kind) {
            case 1:
                // Only the content info role has its own text form.
                return "ContentInfoCompat{" + ((ContentInfo) this.wrapped) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void drawBackdrop(Canvas canvas, Bitmap bitmap, Matrix matrix) {
        // Software canvases draw nothing here, because render nodes need hardware acceleration.
        if (canvas.isHardwareAccelerated()) {
            // Drawing is recorded once. Later calls reuse the display list and ignore the new
            // bitmap and matrix.
            if (!((RenderNode) this.wrapped).hasDisplayList()) {
                recordContent(bitmap, matrix);
            }
            canvas.drawRenderNode((RenderNode) this.wrapped);
        }
    }

    public ShaderBackdropRenderer(ContentInfo contentInfo) {
        this.kind = 1;
        Objects.requireNonNull(contentInfo);
        this.wrapped = contentInfo;
    }

    public ShaderBackdropRenderer(Context context) {
        this.kind = 3;
        RenderNode renderNode = new RenderNode("wallpaper_backdrop");
        if (FeatureFlags.blurEnabled) {
            // One dimension sets the blur radius on both axes. DECAL makes everything outside the
            // bounds transparent instead of repeating the edges.
            float resolveDimension = ErrorLogger.getDimension(context, R.dimen.material8);
            renderNode.setRenderEffect(RenderEffect.createBlurEffect(resolveDimension, resolveDimension, Shader.TileMode.DECAL));
        }
        this.wrapped = renderNode;
    }

    public ShaderBackdropRenderer(ClipData clipData, int i) {
        this.kind = 0;
        this.wrapped = ClipDataHelper.create(clipData, i);
    }
}
