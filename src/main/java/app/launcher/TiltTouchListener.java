package app.launcher;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags a TiltController's view: the card turns with the finger (a degree per 4 dp, at most 30),
 * a touch plays the drag pattern, and a release springs it back with the fling's speed.
 * downX/downY hold where the touch began, startX/startY the rotation then.
 */
public final class TiltTouchListener implements View.OnTouchListener {
    public final TiltController controller;
    public final FloatHolder downX;
    public final FloatHolder downY;
    public final FloatHolder startX;
    public final FloatHolder startY;
    public final float density;

    public TiltTouchListener(TiltController controller, FloatHolder downX, FloatHolder downY, FloatHolder startX, FloatHolder startY, float density) {
        this.controller = controller;
        this.downX = downX;
        this.downY = downY;
        this.startX = startX;
        this.startY = startY;
        this.density = density;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TiltController controller = this.controller;
        controller.velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX.value = event.getRawX();
                this.downY.value = event.getRawY();
                this.startX.value = controller.rotationBaseX;
                this.startY.value = controller.rotationBaseY;
                controller.springX.stopAnimating();
                controller.springY.stopAnimating();
                controller.paused = true;
                controller.tiltAnimator.pause();
                controller.dragDirection.perform(view);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = (event.getRawX() - this.downX.value) / this.density;
                float dy = (event.getRawY() - this.downY.value) / this.density;
                controller.touchOffset = (float) Math.hypot(dx, dy);
                controller.rotationBaseX = clamp(this.startX.value - dy / 4f);
                controller.rotationBaseY = clamp(this.startY.value + dx / 4f);
                controller.updateTilt();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                controller.velocityTracker.computeCurrentVelocity(1000, controller.maxFlingVelocity);
                // The fling in degrees a second, as the drag turns them; none when flings are off.
                float vx = controller.allowFling ? controller.velocityTracker.getXVelocity() / this.density / 4f : 0f;
                float vy = controller.allowFling ? -controller.velocityTracker.getYVelocity() / this.density / 4f : 0f;
                controller.velocityTracker.clear();
                controller.resetTilt(vx, vy);
                return true;
            }
            default:
                return false;
        }
    }

    private static float clamp(float degrees) {
        return Math.max(-30f, Math.min(30f, degrees));
    }
}
