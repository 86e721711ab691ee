/*
 * Bridges both SurfaceView callbacks and TextureView listener events to one SurfaceHost, passing
 * it the current Surface through setSurface and the current dimensions through setSize. On the
 * TextureView path a new Surface is wrapped around the SurfaceTexture and also written into
 * host.surface. On the SurfaceView path the surface is handed over or cleared only while
 * host.surfaceReady is true. Destruction on either path resets the size to 0 by 0.
 */
package app.launcher;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class MediaSession2 implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final SurfaceHost host;

    public MediaSession2(SurfaceHost host) {
        this.host = host;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        Surface surface;
        surface = new Surface(surfaceTexture);
        SurfaceHost surfaceHost = this.host;
        surfaceHost.setSurface(surface);
        // The surface is also kept in the host field directly, after setSurface has already been
        // called with it.
        surfaceHost.surface = surface;
        surfaceHost.setSize(i, i2);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        SurfaceHost surfaceHost = this.host;
        surfaceHost.setSurface(null);
        surfaceHost.setSize(0, 0);
        // Returning true lets TextureView release the SurfaceTexture itself once this callback
        // ends.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.host.setSize(i, i2);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // The first int is the pixel format and is ignored; the other two are width and height.
        this.host.setSize(i2, i3);
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        SurfaceHost surfaceHost = this.host;
        if (surfaceHost.surfaceReady) {
            surfaceHost.setSurface(surfaceHolder.getSurface());
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        SurfaceHost surfaceHost = this.host;
        // The size is reset below whether or not surfaceReady is set.
        if (surfaceHost.surfaceReady) {
            surfaceHost.setSurface(null);
        }
        surfaceHost.setSize(0, 0);
    }
}
