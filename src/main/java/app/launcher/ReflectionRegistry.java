package app.launcher;

/**
 * The one registry of the delegated-property descriptors the app builds (SesameIntegration's
 * preference properties); the descriptors are made by PropertyDescriptorImpl.
 */
public final class ReflectionRegistry {
    public static final ReflectionRegistry instance = new ReflectionRegistry();

    private ReflectionRegistry() {
    }
}
