/*
 * A layout listener whose action is chosen by the integer type fixed at construction, with target
 * cast to whatever object that branch expects. Types 0, 2 and 3 detach the listener on their first
 * layout callback, so their work runs once. Any type outside 0–3 falls to the default branch,
 * which never detaches and refreshes the WaveDot's position on every layout.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.util.animation.surfaceeffects.LaurelGoldShaderView;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.LifecycleOwner;

public final class LayoutChangeListener4 implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    public LayoutChangeListener4(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left , int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.type) {
            case 0: {
                // Removed before acting so later layout passes do not repeat this one-shot work.
                v.removeOnLayoutChangeListener(this);
                ContextInitializer.setViewState((View) this.target, false);
                return;
            }
            case 1: {
                throw null;
            }
            case 2: {
                v.removeOnLayoutChangeListener(this);
                LaurelGoldShaderView shader = (LaurelGoldShaderView) this.target;
                // The owner is looked up from the shader's own view tree; without one there is no
                // scope to start the task in, so this fails immediately.
                LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(shader);
                if (lifecycleOwner == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // ShaderStartTask runs in the owner's lifecycle scope, so it is tied to that
                // lifecycle rather than to this listener.
                LaunchDefaults.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null, new ShaderStartTask(shader, null), 3, null);
                return;
            }
            case 3: {
                v.removeOnLayoutChangeListener(this);
                RenderClockSync clockSync = (RenderClockSync) this.target;
                // Sync happens before laidOut is set, so the flag turns true only after the first
                // sync has run.
                RenderClockSync.sync(clockSync);
                clockSync.laidOut = true;
                return;
            }
            default:
                // keeps listening: records the view's screen x and visible frame on every layout
                WaveDot waveDot = (WaveDot) target;
                int[] location = new int[2];
                // getLocationOnScreen writes x to index 0 and y to index 1; only x is kept.
                v.getLocationOnScreen(location);
                waveDot.screenX = location[0];
                // Fills the existing Rect in place, so waveDot.visibleFrame must already be
                // allocated before the first layout.
                v.getWindowVisibleDisplayFrame(waveDot.visibleFrame);
        }
    }
}
