package app.launcher;

import androidx.dynamicanimation.animation.SpringForce;

/**
 * The stiffness, damping and rest position of an EdgeBounds spring, kept in an androidx SpringForce
 * that the spring runs on.
 */
public final class SpringConfig {
    public final SpringForce force;

    public SpringConfig() {
        this.force = new SpringForce();
    }

    public SpringConfig(float finalPosition) {
        this.force = new SpringForce(finalPosition);
    }

    public final SpringConfig setStiffness(float stiffness) {
        this.force.setStiffness(stiffness);
        return this;
    }

    public final SpringConfig setDampingRatio(float dampingRatio) {
        this.force.setDampingRatio(dampingRatio);
        return this;
    }

    public final SpringConfig setDamping(float dampingRatio) {
        return setDampingRatio(dampingRatio);
    }

    public final SpringConfig setFinalPosition(float finalPosition) {
        this.force.setFinalPosition(finalPosition);
        return this;
    }
}
