package app.launcher;

import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType$Companion;

public enum ProLicenseType {
    LIFETIME,
    YEARLY;

    public static final ProLicenseType$Companion Companion = new ProLicenseType$Companion();

    public static final Object $cachedSerializer$delegate;

    static {
        // The serializer delegate is created once, when the enum class initializes.
        $cachedSerializer$delegate = LazyFactory.lazy(2, new ValueFactory(12));
    }

}
