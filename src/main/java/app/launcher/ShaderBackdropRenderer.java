/*
 * Wraps one object whose type the constructor fixes and records in kind: whatever
 * ClipDataHelper.create returns, a ContentInfo, a LogSessionId, or a RenderNode. The
 * BackdropRenderer methods cast wrapped to RenderNode, so they work only on an instance built from
 * a Context. Any other kind throws ClassCastException. In the RenderNode form, content is recorded
 * on the first hardware-accelerated draw and replayed afterwards.
 */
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

public final class ShaderBackdropRenderer implements BackdropRenderer {
    // What "wrapped" holds: 0 content info builder, 1 content info, 2 log session id, 3 render node
    public final int kind;
    public Object wrapped;

    public ShaderBackdropRenderer() {
        // The no-argument form starts in the log-session role holding
        // CodePointHelper.noSessionId().
        this.kind = 2;
        this.wrapped = CodePointHelper.noSessionId();
    }

    public void setSessionId(LogSessionId logSessionId) {
        // The required condition holds only while wrapped still equals noSessionId(), so a session
        // id can be set once.
        ObjectUtils.require(((LogSessionId) this.wrapped).equals(CodePointHelper.noSessionId()));
        this.wrapped = logSessionId;
    }

    @Override
    public void recordContent(Bitmap bitmap, Matrix matrix) {
        RenderNodeUtils.recordDrawing((RenderNode) this.wrapped, new DispatchFunction(3, bitmap, matrix));
    }

    /**
     * Places the node at the origin with width i and height i2.
     */
    @Override
    public void setNodeBounds(int i, int i2) {
        ((RenderNode) this.wrapped).setPosition(0, 0, i, i2);
    }

    @Override
    public void drawBackdrop(Canvas canvas, Bitmap bitmap, Matrix matrix) {
        // Draws nothing on a software canvas, since drawing a RenderNode needs hardware
        // acceleration.
        if (canvas.isHardwareAccelerated()) {
            // Records only when the node has no display list yet, so later calls replay the first
            // recording even if bitmap or matrix differ.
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
        // Uses the material8 dimension as the blur radius on both axes, and DECAL treats samples
        // outside the bounds as transparent.
        if (FeatureFlags.blurEnabled) {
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
