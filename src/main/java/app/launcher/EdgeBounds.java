package app.launcher;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;

import java.util.ArrayList;

/**
 * A spring on one float property of an object, run by androidx's SpringAnimation. Callers set
 * spring and velocity before start or snapTo; running (and enabled, the same flag) is true from
 * start until the spring settles or is stopped.
 */
public class EdgeBounds implements DynamicAnimation.OnAnimationUpdateListener, DynamicAnimation.OnAnimationEndListener {
    public static final DynamicAnimation.ViewProperty PROPERTY_X = DynamicAnimation.ROTATION_X;
    public static final DynamicAnimation.ViewProperty PROPERTY_Y = DynamicAnimation.ROTATION_Y;
    public static final DynamicAnimation.ViewProperty TRANSLATION_Y = DynamicAnimation.TRANSLATION_Y;
    // The media card's play button bounce (scale x, scale y) and its icons' slide (translation x).
    public static final DialogSections FIRST = new ViewFloatProperty(8);
    public static final DialogSections SECOND = new ViewFloatProperty(9);
    public static final DialogSections THIRD = new ViewFloatProperty(5);

    public final SpringAnimation animation;
    public SpringConfig spring = new SpringConfig();
    // The velocity the next start begins with; while running it follows the spring's own.
    public float velocity;
    public boolean running;
    public boolean enabled;
    // The spring and start velocity set() runs with (the media card's names for spring and velocity).
    public SpringConfig getSpring;
    public float add;
    private final Object target;
    private final FloatPropertyCompat property;
    private final ArrayList<SpringEndListener> endListeners = new ArrayList<>();

    public <K> EdgeBounds(K target, FloatPropertyCompat<K> property) {
        this.target = target;
        this.property = property;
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

    /** listener hears the spring end (canceled or settled, and where) after running is cleared. */
    public final void addEndListener(SpringEndListener listener) {
        if (!this.endListeners.contains(listener)) {
            this.endListeners.add(listener);
        }
    }

    public final void removeListener(SpringEndListener listener) {
        this.endListeners.remove(listener);
    }

    /** The property's current value on the target. */
    public final float getValue() {
        return this.property.getValue(this.target);
    }

    /** Puts the property at value now; a later start springs from there. */
    public final void setValue(float value) {
        this.property.setValue(this.target, value);
        this.animation.setStartValue(value);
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

    public final void animateToFinalPosition(float position) {
        snapTo(position);
    }

    /** Springs to position with getSpring (when set) and start velocity add. */
    public final void set(float position) {
        if (this.getSpring != null) {
            this.spring = this.getSpring;
        }
        this.velocity = this.add;
        snapTo(position);
    }

    /** Stops the spring where it is; the listeners hear it as canceled. */
    public final void stopAnimating() {
        this.animation.cancel();
    }

    public final void cancel() {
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
        for (SpringEndListener listener : new ArrayList<>(this.endListeners)) {
            listener.onSettled(this, canceled, value);
        }
    }
}
