/*
 * Abstract holder of one static VerificationStep constant named TAG.
 */
package app.launcher;

public abstract class VerificationUtils {
    public static final VerificationStep TAG = new VerificationStep("PhoneskyVerificationUtils", 3);

}
