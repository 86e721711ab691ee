/*
 * Holds one integer constant, zero, and runs a static initializer when the class first loads.
 */
package app.launcher;

import java.math.BigInteger;

public abstract class HashConstants {
    public static final int INITIAL_STATE = 0;

    static {
        new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
        Math.log(10.0d);
        Math.log(2.0d);
    }
}
