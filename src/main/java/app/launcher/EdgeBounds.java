package app.launcher;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;

/**
 * A spring on one float property of an object, run by androidx's SpringAnimation. Callers set
 * spring and velocity before start or snapTo; running (and enabled, the same flag) is true from
 * start until the spring settles or is stopped.
 */
public class EdgeBounds implements DynamicAnimation.OnAnimationUpdateListener, DynamicAnimation.OnAnimationEndListener {
    public static final DynamicAnimation.ViewProperty PROPERTY_X = DynamicAnimation.ROTATION_X;
    public static final DynamicAnimation.ViewProperty PROPERTY_Y = DynamicAnimation.ROTATION_Y;
    public static final DynamicAnimation.ViewProperty TRANSLATION_Y = DynamicAnimation.TRANSLATION_Y;

    public final SpringAnimation animation;
    public SpringConfig spring = new SpringConfig();
    // The velocity the next start begins with; while running it follows the spring's own.
    public float velocity;
    public boolean running;
    public boolean enabled;

    public <K> EdgeBounds(K target, FloatPropertyCompat<K> property) {
        this.animation = new SpringAnimation(target, property);
        this.animation.addUpdateListener(this);
        this.animation.addEndListener(this);
    }

    /** listener hears the spring end after running is cleared. */
    public final void addListener(DynamicAnimation.OnAnimationEndListener listener) {
        this.animation.addEndListener(listener);
    }

    public final void removeListener(DynamicAnimation.OnAnimationEndListener listener) {
        this.animation.removeEndListener(listener);
    }

    /** Starts (or keeps running) the spring towards spring's final position from the current value. */
    public final void start() {
        this.animation.setSpring(this.spring.force);
        this.animation.setStartVelocity(this.velocity);
        this.running = true;
        this.enabled = true;
        this.animation.start();
    }

    /** Springs to position, starting with velocity. */
    public final void snapTo(float position) {
        this.spring.setFinalPosition(position);
        start();
    }

    /** Stops the spring where it is; the listeners hear it as canceled. */
    public final void stopAnimating() {
        this.animation.cancel();
    }

    @Override
    public final void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        this.velocity = velocity;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        this.running = false;
        this.enabled = false;
        this.velocity = velocity;
    }
}
