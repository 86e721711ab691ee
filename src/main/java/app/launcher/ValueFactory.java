package app.launcher;

import kotlinx.serialization.internal.EnumsKt;
import java.lang.annotation.Annotation;
import kotlin.Unit;

/**
 * Builds one value per selector: 12 the serializer of ProLicenseType, 27 (the default) the
 * terms-migration link's click; the other selectors stand in ValueFactoryOrphans.
 */
public final class ValueFactory implements ObjectFactory
{
   public final int selector;

   public ValueFactory(int selector)
   {
      this.selector = selector;
   }

   @Override
   public final Object create()
   {
      // The companion reads in many cases are never used further, so only the returned object
      // matters.
      switch(selector)
      {
      case 12:
         // The two serial names pair by position with ProLicenseType.values(), so that enum's
         // order must stay lifetime, then yearly.
         return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.backend.purchase.stripe.model.ProLicenseType", ProLicenseType.values(), new String[]{"lifetime", "yearly"}, new Annotation[][]{null, null});
      default:
      case 27:
         // Logs the event as a side effect and returns Unit.
         Analytics.logEvent("terms_migration_clicked_links");
         return Unit.INSTANCE;
      }
   }
}
