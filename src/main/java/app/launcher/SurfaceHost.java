package app.launcher;

import android.view.Surface;

/**
 * The video output of the onboarding player (in the place of media3's player, which no registry
 * serves): the surface the video is drawn on and its size, as the player's view reports them.
 * surfaceReady is set while the surface comes from a SurfaceView's holder, which owns it.
 */
public class SurfaceHost {
    public Surface surface;
    public Surface output;
    public boolean surfaceReady;
    public int width;
    public int height;

    public void setSurface(Surface surface) {
        this.output = surface;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
