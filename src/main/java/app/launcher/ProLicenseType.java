package app.launcher;

import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType$Companion;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public enum ProLicenseType {
    LIFETIME,
    YEARLY;

    public static final ProLicenseType$Companion Companion = new ProLicenseType$Companion();

    public static final Object $cachedSerializer$delegate;

    static {
        // The serializer delegate is created once, when the enum class initializes.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueFactory(12));
    }

}
