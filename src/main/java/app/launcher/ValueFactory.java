package app.launcher;

import kotlinx.serialization.internal.EnumsKt;
import java.lang.annotation.Annotation;
import kotlin.Unit;
import kotlin.text.Charsets;

/**
 * Builds one value per selector: 12 the serializer of ProLicenseType, 23 the key text Hashes'
 * primary cipher is built from, 27 (the default) the terms-migration link's click; the other selectors stand in ValueFactoryOrphans.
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
      case 23:
      {
         // Each byte gets the next seed added modulo 256, and the seed steps by (seed * 71) % 37,
         // so the seed is always in 0..36 after the first step.
         byte[] bytes = new byte[]{86, 14, 49, 91, 100, 82, 86, 79, 73, 114, 74, 93, 90, 31, 41, 53};
         int seed = 246;
         for (int l = 0; l < 16; l++)
         {
            byte value = bytes[l];
            int nSeed = ((seed * 71) % 37);
            seed = nSeed;
            bytes[l] = (byte) ((value + nSeed) % 256);
         }
         return new String(bytes, Charsets.UTF_8);
      }
      default:
      case 27:
         // Logs the event as a side effect and returns Unit.
         Analytics.logEvent("terms_migration_clicked_links");
         return Unit.INSTANCE;
      }
   }
}
