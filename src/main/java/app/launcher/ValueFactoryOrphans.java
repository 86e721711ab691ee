/*
 * Builds one object per create() call, chosen by the selector fixed at construction. The results
 * are serializers for clock, purchase, referrer, debug, takeout and theme models, ordered plugin
 * lists, small fixed lists, an LruCache, a whitespace Pattern and a client identity string.
 * Selectors the switch lacks (12, 23, 27, negatives and anything above 28) take the default branch
 * and get the theme font serializer. Nothing is cached between calls here, so most selectors yield
 * a new object each time.
 */
package app.launcher;

import kotlinx.serialization.internal.EnumSerializer;
import android.os.Build;
import android.util.LruCache;

import app.launcher.ColorResolver;
import dralalio.launcher.ataglance.OverlapClockStyle;
import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;
import dralalio.launcher.backend.account.play.model.PlayPurchaseSignInRequest;
import dralalio.launcher.backend.purchase.stripe.model.PriceEntry;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewResponse;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseRequest;
import dralalio.launcher.backend.takeout.model.TakeoutRequestErrorResponse;
import dralalio.launcher.play_store.ReferrerDetails;
import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData;
import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugUsageData;
import dralalio.launcher.themes.ThemeDefinition;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Reflection;

/**
 * The selectors of the shrinker-merged ValueFactory that no live caller constructs (ValueFactory
 * keeps 12, ProLicenseType's serializer, 23, Hashes' key text, and 27, the terms-migration link); any selector above 28
 * falls to the default branch and yields the theme font serializer.
 */
public final class ValueFactoryOrphans implements ObjectFactory
{
   public final int selector;

   public ValueFactoryOrphans(int selector)
   {
      this.selector = selector;
   }

   @Override
   public final Object create()
   {
      switch(selector)
      {
      case 0:
      {
         // Joins three parts with single spaces: "NL/" plus the Agent's string form, then the SDK
         // level, then the maker. For example, SDK 34 from maker "Acme" gives "NL/<agent> SDK/34
         // MF/Acme". The MF part is null when Build.MANUFACTURER is null, and JoinUtils decides
         // how that null is joined.
         Agent agent = new Agent();
         Integer sdkVersion = Build.VERSION.SDK_INT;
         String manufacturer = Build.MANUFACTURER;
         return JoinUtils.joinToString(new String[]{"NL/" + agent, "SDK/" + sdkVersion,
             manufacturer != null ? "MF/".concat(manufacturer) : null}, " ", null, 62);
      }
      case 1:
      {
         // DefaultLoader is wrapped by LoaderAdapter, which is wrapped by LoaderHandle; every call
         // builds a new chain.
         LoaderAdapter adapter = new LoaderAdapter(new DefaultLoader());
         return new LoaderHandle(adapter);
      }
      case 2:
      {
         OverlapClockStyle.Serialized.Companion companion = OverlapClockStyle.Serialized.Companion;
         // The serializer gets the enum's fully qualified name and every HorizontalClockAlignment
         // constant, so it can encode and decode each one.
         return new EnumSerializer("dralalio.launcher.ataglance.clock.HorizontalClockAlignment", HorizontalClockAlignment.values());
      }
      case 3:
      {
         OverlapClockStyle.Serialized.Companion companion = OverlapClockStyle.Serialized.Companion;
         return dralalio.launcher.ataglance.AtAGlanceColorResolver.Companion.serializer();
      }
      case 4:
      {
         OverlapClockStyle.Serialized.Companion companion = OverlapClockStyle.Serialized.Companion;
         return dralalio.launcher.ataglance.AtAGlanceColorResolver.Companion.serializer();
      }
      case 5:
         return Channels.create(Integer.MAX_VALUE, 0, 6);
      case 6:
      {
         PlayPurchaseSignInRequest.Companion companion = PlayPurchaseSignInRequest.Companion;
         // Selectors 6 and 10 both yield ModelSerializer(1), and 3 and 4 both yield the
         // AtAGlanceColorResolver serializer, so different selectors can give equal results.
         return new ModelSerializer(1);
      }
      case 7:
      {
         PriceEntry.Companion companion = PriceEntry.Companion;
         return new ModelSerializer(0);
      }
      case 8:
      {
         PriceEntry.Companion companion = PriceEntry.Companion;
         return new ModelSerializer(2);
      }
      case 9:
      {
         PricingOverviewRequest.Companion companion = PricingOverviewRequest.Companion;
         return new ModelSerializer(3);
      }
      case 10:
      {
         PricingOverviewRequest.Companion companion = PricingOverviewRequest.Companion;
         return new ModelSerializer(1);
      }
      case 11:
      {
         PricingOverviewResponse.Companion companion = PricingOverviewResponse.Companion;
         // Pairs ProLicenseType keys with PurchaseOffer values.
         return new LinkedMapSerializer(ProLicenseType.Companion.serializer(), PurchaseOffer.$serializer.INSTANCE);
      }
      case 13:
      {
         PurchaseRequest.Companion companion = PurchaseRequest.Companion;
         return ProLicenseType.Companion.serializer();
      }
      case 14:
      {
         // Orders the primary entries with SelectorComparator(2), then adds one PluginEntry per
         // sorted entry. Each PluginEntry wraps a new Plugin over ValueFactory(1), typed as
         // ItemMarker. The result is as long as the entry list, and an empty primary list gives an
         // empty result.
         List _plugins = (List) LazyHolder.primary.getValue();
         List<ChildEntry> sortedEntries = IntellijSorter.orderChildren(_plugins, new SelectorComparator(2));
         ArrayList<PluginEntry> plugins = new ArrayList<PluginEntry>();

         for (ChildEntry ext : sortedEntries)
         {
            Plugin src = new Plugin(new ValueFactory(1), null, 6);
            KType type = Reflection.typeOf(ItemMarker.class);
            PluginEntry plugin = new PluginEntry(src, type);
            plugins.add(plugin);
         }

         return plugins;
      }
      case 15:
      {
         List _plugins = (List) LazyHolder.secondary.getValue();
         // Ordering with SelectorComparator(3) runs before the size check, so an empty secondary
         // list returns the empty pluginInfo.
         List sortedEntries = IntellijSorter.orderChildren(_plugins, new SelectorComparator(3));
         ArrayList pluginInfo = new ArrayList<>();

         // any entry fails the element cast
         if (sortedEntries.size() > 0)
         {
            sortedEntries.get(0).getClass();
            throw new ClassCastException();
         }

         return pluginInfo;
      }
      case 16:
      {
         ReferrerDetails.Companion companion = ReferrerDetails.Companion;
         return new LinkedMapSerializer(ArchiveReaderFactory.INSTANCE, ArchiveReaderFactory.INSTANCE);
      }
      case 17:
      {
         SecretCommandHelper$runCommandInternal$DebugUsageData.Companion companion = SecretCommandHelper$runCommandInternal$DebugUsageData.Companion;
         return new ArrayListSerializer(SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData.$serializer.INSTANCE);
      }
      case 18:
         return new CategoryHolder(new Category(0, "Secret commands", 0L, 0, 29));
      case 19:
         return new NoOp();
      case 20:
      {
         Iterator iterator;
         // Errors while building the iterator are rewrapped as ServiceConfigurationError, the type
         // java.util.ServiceLoader uses for provider failures. The list returned holds one new
         // ChildEntry.
         try
         {
            iterator = Arrays.asList(new ChildEntry[]{new ChildEntry()}).iterator();
         }
         catch (Throwable e)
         {
            throw new ServiceConfigurationError(e.getMessage(), e);
         }
         return kotlin.collections.CollectionsKt.toList(Iterators.toList(Iterators.asSequence(iterator)));
      }
      case 21:
      {
         Iterator iterator;
         try
         {
            // The array is empty, so the list is empty.
            iterator = Arrays.asList(new Extension[0]).iterator();
         }
         catch (Throwable e)
         {
            throw new ServiceConfigurationError(e.getMessage(), e);
         }
         return kotlin.collections.CollectionsKt.toList(Iterators.toList(Iterators.asSequence(iterator)));
      }
      case 22:
         // LruCache's default sizeOf counts each entry as 1, so this holds at most 64 entries and
         // evicts the least recently used beyond that.
         return new LruCache<>(64); // maxSize
      case 24:
         // Matches any run of one or more whitespace characters; splitting "a  b\tc" with it gives
         // "a", "b" and "c".
         return Pattern.compile("\\s+");
      case 25:
         // As in case 2, the name and all TakeoutRequestError constants are handed over; case 26
         // returns the companion's serializer for the same enum.
         return new EnumSerializer("dralalio.launcher.backend.takeout.model.TakeoutRequestError", TakeoutRequestError.values());
      case 26:
      {
         TakeoutRequestErrorResponse.Companion companion = TakeoutRequestErrorResponse.Companion;
         return TakeoutRequestError.Companion.serializer();
      }
      case 28:
      {
         ThemeDefinition.Companion companion = ThemeDefinition.Companion;
         return ThemeColor.SerialCompanion.serializer();
      }
      default:
      {
         ThemeDefinition.Companion companion = ThemeDefinition.Companion;
         return ThemeFont.SerialCompanion.serializer();
      }
      }
   }
}
