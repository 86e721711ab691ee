/*
 * When invoked, produces a value chosen by type: the date-time library's ISO time format for type
 * 24, and a fresh spring for any other type.
 */
package app.launcher;

import androidx.dynamicanimation.animation.SpringForce;

import java.lang.reflect.Method;

import kotlinx.datetime.LocalTime;
import kotlin.jvm.functions.Function0;

public final class LazyValueFactory implements Function0 {
    public final int type;

    public LazyValueFactory(int arg) {
        this.type = arg;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Method beginTransaction = null;
        Method method;
        switch (i) {
            case 24:
                // The library's ISO time format: hour, ':', minute, then optional seconds.
                return LocalTime.Formats.INSTANCE.getISO();
            // Each call builds a new spring resting at 0, with damping 0.75 (below 1.0, so it
            // overshoots) and stiffness 200.
            default:
                SpringForce spring = new SpringForce(0.0f);
                spring.setDampingRatio(0.75f);
                spring.setStiffness(200.0f);
                return spring;
        }
    }
}
