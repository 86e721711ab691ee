/*
 * Tilts a view in 3D from device rotation and touch, and springs it back to rest. start registers
 * for game rotation vector events and runs both animators. Each event adds the rotation change
 * since the last event to tiltX and tiltY, and updateTilt turns those into view rotation. After
 * 200 ms with movement below a speed threshold, resetTilt clears the tilt, launches the X and Y
 * springs and pauses input until onSettled sees both springs stopped. Nothing starts when the
 * animator duration scale is zero.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

import java.util.Arrays;

public final class TiltController implements SensorEventListener, SpringEndListener {
    public static final TiltControllerCompanion Companion = new TiltControllerCompanion();
    public final float[] angularVelocity;
    public float rotationBaseX;
    public float rotationBaseY;
    public final Sensor rotationSensor;
    public final float[] rotationMatrix;
    public final float[] previousRotationMatrix;
    public long lastTimestamp;
    public long quietUntilNanos;
    public float tiltX;
    public float tiltY;
    public float tiltBaseX;
    public float tiltBaseY;
    public float touchOffset;
    public final SensorManager sensorManager;
    public final View target;
    public final Registration dragDirection;
    public final ValueAnimator tiltAnimator;
    public final ValueAnimator settleAnimator;
    public final EdgeBounds springX;
    public final EdgeBounds springY;
    public final float maxFlingVelocity;
    public boolean allowFling;
    public boolean paused;
    public VelocityTracker velocityTracker;
    public boolean listening;

    /**
     * Throws IllegalArgumentException when no SensorManager is available. A missing rotation
     * sensor is allowed; start then just skips registration.
     */
    public TiltController(PurchaseProActivity purchaseProActivity, View view, TaskRegistry registry) {
        this.target = view;
        Object systemService = ContextHelper.getSystemService(purchaseProActivity, SensorManager.class);
        if (systemService != null) {
            this.sensorManager = (SensorManager) systemService;
            // 15 is Sensor.TYPE_GAME_ROTATION_VECTOR
            this.rotationSensor = this.sensorManager.getDefaultSensor(15);
            this.rotationMatrix = new float[9];
            this.angularVelocity = new float[3];
            this.previousRotationMatrix = new float[9];
            // -1 means no movement has set a quiet deadline yet, and onSensorChanged never resets
            // while it holds -1.
            this.quietUntilNanos = -1L;
            this.allowFling = true;
            this.velocityTracker = VelocityTracker.obtain();
            this.dragDirection = ((TaskRegistryImpl) registry).register(1, new TaskRunner(14));
            // Runs from 2π down to 0 every 7 s with a linear interpolator, repeating without end
            // and restarting each cycle.
            ValueAnimator ofFloat = ValueAnimator.ofFloat(6.2831855f, 0.0f);
            ofFloat.setDuration(7000L);
            ofFloat.setInterpolator(null);
            ofFloat.setRepeatCount(-1);
            ofFloat.setRepeatMode(1);
            ofFloat.addUpdateListener(new TiltAnimatorListener(this, 0));
            this.tiltAnimator = ofFloat;
            // Plays 0 to 1 once over 3 s, and is started again by start and after the springs
            // settle.
            ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
            ofFloat2.setDuration(3000L);
            ofFloat2.setInterpolator(AnimationInterpolators.standard);
            ofFloat2.addUpdateListener(new TiltAnimatorListener(this, 1));
            this.settleAnimator = ofFloat2;
            SpringConfig springConfig = new SpringConfig(0.0f);
            springConfig.setDamping(0.3f);
            springConfig.setStiffness(50.0f);
            EdgeBounds edgeBounds = new EdgeBounds(view, EdgeBounds.PROPERTY_X);
            edgeBounds.spring = springConfig;
            edgeBounds.addEndListener(this);
            this.springX = edgeBounds;
            EdgeBounds edgeBounds2 = new EdgeBounds(view, EdgeBounds.PROPERTY_Y);
            edgeBounds2.spring = springConfig;
            edgeBounds2.addEndListener(this);
            this.springY = edgeBounds2;
            FloatHolder floatHolder1 = new FloatHolder();
            FloatHolder floatHolder2 = new FloatHolder();
            FloatHolder floatHolder3 = new FloatHolder();
            FloatHolder floatHolder4 = new FloatHolder();
            float f2 = purchaseProActivity.getResources().getDisplayMetrics().density;
            this.maxFlingVelocity = ViewConfiguration.get(purchaseProActivity).getScaledMaximumFlingVelocity();
            if (ContextInitializer.animatorDurationScale != 0.0f) {
                view.setOnTouchListener(new TiltTouchListener(this, floatHolder1, floatHolder2, floatHolder3, floatHolder4, f2));
            }
            return;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    public final void updateTilt() {
        View view = this.target;
        // Clamps each summed tilt to ±π/4, doubles it, takes the sine and scales by 18 degrees
        // before adding the base. For example, a sum of π/8 gives sin(π/4) × 18 ≈ 12.7°, and any
        // sum at or past π/4 gives the 18° maximum.
        view.setRotationX(this.rotationBaseX + ((float) (Math.sin(AdjustSliderKt.clamp(this.tiltX + this.tiltBaseX, (float) (-0.7853981633974483d), (float) 0.7853981633974483d) * 2.0d) * 0.1d * 180.0d)));
        view.setRotationY(this.rotationBaseY + ((float) (Math.sin(AdjustSliderKt.clamp(this.tiltY + this.tiltBaseY, (float) (-0.7853981633974483d), (float) 0.7853981633974483d) * 2.0d) * 0.1d * 180.0d)));
    }

    public final void start() {
        // A second call does nothing once listening is set.
        if (this.listening || ContextInitializer.animatorDurationScale == 0.0f) {
            return;
        }
        this.listening = true;
        Sensor sensor = this.rotationSensor;
        if (sensor != null) {
            this.sensorManager.registerListener(this, sensor, 1);
        }
        this.velocityTracker = VelocityTracker.obtain();
        this.settleAnimator.start();
        this.tiltAnimator.start();
    }

    /** start, under the name the purchase screen calls. */
    public final void startListening() {
        start();
    }

    /**
     * The first argument becomes the Y spring's velocity and the second the X spring's. Setting
     * paused makes onSensorChanged drop events until onSettled clears it.
     */
    public final void resetTilt(float f, float f2) {
        this.tiltBaseX = 0.0f;
        this.tiltBaseY = 0.0f;
        this.tiltX = 0.0f;
        this.tiltY = 0.0f;
        this.rotationBaseX = 0.0f;
        this.rotationBaseY = 0.0f;
        this.touchOffset = 0.0f;
        float[] fArr = this.previousRotationMatrix;
        Arrays.fill(fArr, 0, fArr.length, 0.0f);
        this.springX.velocity = f2;
        this.springY.velocity = f;
        this.springX.start();
        this.springY.start();
        this.quietUntilNanos = -1L;
        this.paused = true;
        this.tiltAnimator.pause();
    }

    @Override
    public final void onSettled(EdgeBounds edgeBounds, boolean z, float f) {
        // Runs when either spring ends, but resumes only once neither is running, so the first of
        // the two to finish does nothing.
        if (this.springX.running || this.springY.running) {
            return;
        }
        this.paused = false;
        this.settleAnimator.start();
        this.tiltAnimator.resume();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (this.paused || sensorEvent == null || sensorEvent.sensor.getType() != 15) {
            return;
        }
        float[] fArr = sensorEvent.values;
        float[] fArr2 = this.rotationMatrix;
        SensorManager.getRotationMatrixFromVector(fArr2, fArr);
        float[] fArr3 = this.angularVelocity;
        // Fills the three angle changes between the current and previous matrix; index 1 is about
        // the x axis and index 2 about the y axis.
        SensorManager.getAngleChange(fArr3, fArr2, this.previousRotationMatrix);
        System.arraycopy(fArr2, 0, this.previousRotationMatrix, 0, fArr2.length);
        // Gives angular speed in radians per nanosecond from the x and y changes, since sensor
        // timestamps are in nanoseconds.
        double hypot = Math.hypot(fArr3[1], fArr3[2]) / Math.abs(sensorEvent.timestamp - this.lastTimestamp);
        long j = this.lastTimestamp;
        // Until a first timestamp is kept, events only record the time, and they do so only when
        // the z or x change is nonzero.
        if (j == 0) {
            if (fArr3[0] != 0.0f || fArr3[1] != 0.0f) {
                this.lastTimestamp = sensorEvent.timestamp;
            }
            return;
        }
        this.lastTimestamp = sensorEvent.timestamp;
        long j2 = sensorEvent.timestamp;
        long j3 = this.quietUntilNanos;
        // The threshold of 2e-10 rad/ns is 0.2 rad/s, so a 0.01 rad change over 20 ms gives 5e-10
        // and counts as movement. Tilt accumulates the negated changes.
        if (!(hypot < 2.0E-10d)) {
            // stay active for 200 ms after the last movement
            this.quietUntilNanos = j2 + 200000000;
            this.tiltX -= fArr3[1];
            this.tiltY -= fArr3[2];
            updateTilt();
            return;
        }
        // A slow event springs the view back only when a deadline is set, has passed and fling is
        // allowed. The springs then start with zero velocity.
        if (j3 == -1 || j3 >= j2 || !this.allowFling) {
            return;
        }
        resetTilt(0.0f, 0.0f);
    }
}
