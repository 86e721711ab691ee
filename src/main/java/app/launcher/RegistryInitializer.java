/*
 * Calls DefaultRegistry.getInstance() once, from a static block, when this class initializes.
 */
package app.launcher;

public final class RegistryInitializer implements Initializer {
    static {
        DefaultRegistry.getInstance();
    }
}
