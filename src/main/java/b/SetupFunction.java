/*
 * Picks one of several Koin configuration actions by an integer fixed at construction. Case 5
 * takes a Koin Module and declares the app's root-scope definitions: mostly singletons, one
 * factory for AppScope, and for many of them an options callback that is itself a SetupFunction
 * built with another case number. Every other case takes a BeanDefinition and appends one or two
 * extra lookup types to its secondary-type list, and case 14 also flags it for eager creation.
 * Because the cases nest this way, the case number handed to each callback in case 5 decides which
 * extra types a definition answers to, and a wrong number binds the wrong type without any error.
 */
package b;

import kotlinx.serialization.json.Json;
import common.DialogUtils;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.Collection;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;
import app.launcher.*;

/**
 * Shared callback whose behaviour is selected by {@link #caseId}: dialog builders,
 * module registrations and secondary type bindings.
 */
public final class SetupFunction implements Function1 {
    /**
     * Never reassigned after construction, so an instance takes the same branch on every call; ids
     * outside 5 to 20 and 25 to 28 fall to the default branch.
     */
    public final int caseId;

    /**
     * Any int is accepted with no range check; an id without its own case acts like the default
     * branch, which appends CountrySource.
     */
    public SetupFunction(int caseId) {
        this.caseId = caseId;
    }

    /**
     * The caller must pass the input type the selected case casts to. The type is not checked
     * first, so a mismatch throws ClassCastException. Every branch except 2 and 4 returns
     * kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(final Object input) {

        // Only case 5 expects a Module; every other branch, default included, expects a
        // BeanDefinition and changes it in place instead of returning a new one.
        switch (caseId) {
            case 5: {
                // The module is changed in place: every definition below is added to it, and the
                // only return value is Unit.
                Module controller = (Module) input;
                // Definitions declared this way go straight to indexPrimaryType in a new
                // SingleInstanceFactory, so they are found only by their primary class and get no
                // options callback or bound types.
                final DefinitionFactory definition1 = new DefinitionFactory(16);
                // Every BeanDefinition here uses the root scope qualifier, no named qualifier and
                // an empty secondary-type list, so each one starts out resolvable from the root
                // scope by its class alone until a callback or bind adds types.
                final BeanDefinition initial1 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Database.class), null, definition1, Kind.Singleton, CollectionsKt.emptyList());
                // Kind.Singleton with a SingleInstanceFactory gives one Database instance, built
                // from definition1 on first request and reused after that.
                controller.indexPrimaryType(new SingleInstanceFactory(initial1));
                final DefinitionFactory definition2 = new DefinitionFactory(13);
                final BeanDefinition initial2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, definition2, Kind.Singleton, CollectionsKt.emptyList());
                controller.indexPrimaryType(new SingleInstanceFactory(initial2));
                final DefinitionFactory definition3 = new DefinitionFactory(14);
                final BeanDefinition initial3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DatabaseSnapshot.class), null, definition3, Kind.Singleton, CollectionsKt.emptyList());
                controller.indexPrimaryType(new SingleInstanceFactory(initial3));
                final DefinitionFactory definition4 = new DefinitionFactory(15);
                final BeanDefinition initial4 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Json.class), null, definition4, Kind.Singleton, CollectionsKt.emptyList());
                controller.indexPrimaryType(new SingleInstanceFactory(initial4));
                // DateRangeUtil.create() runs once, while the module is built, and its result is
                // passed into the AppScope definition object, not created again for each lookup.
                final CoroutineScopeImpl scopeDefinition = DateRangeUtil.create();
                final ActionDispatcher8 definition5 = new ActionDispatcher8(19, scopeDefinition);
                // AppScope is the only Kind.Factory definition in this module, and
                // FactoryInstanceFactory calls its definition on every lookup, so each request
                // gets a new AppScope.
                final BeanDefinition initial5 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppScope.class), null, definition5, Kind.Factory, CollectionsKt.emptyList());
                controller.indexPrimaryType(new FactoryInstanceFactory(initial5));
                final DefinitionFactory definition6 = new DefinitionFactory(17);
                final BeanDefinition initial6 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, definition6, Kind.Singleton, CollectionsKt.emptyList());
                controller.indexPrimaryType(new SingleInstanceFactory(initial6));
                // This callback runs as the init for the FirebaseAnalyticsTracker binding. Case 13 adds
                // Analytics to that binding's items, so FirebaseAnalyticsTracker can also be looked up as
                // Analytics.
                final SetupFunction init = new SetupFunction(13);
                final IndexedFactory definition7 = new IndexedFactory(22);
                final BeanDefinition initial7 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FirebaseAnalyticsTracker.class), null, definition7, Kind.Singleton, CollectionsKt.emptyList());
                // The factory returned by CoreUtils.createAndRegister is paired with the module in
                // a KoinDefinition, which lets onOptions and bind below reach both the definition
                // and the module's type index.
                final SingleInstanceFactory parent = CoreUtils.createAndRegister(initial7, controller);
                final KoinDefinition request = new KoinDefinition(controller, parent);
                // Koin's onOptions runs the callback on the underlying BeanDefinition and then
                // indexes the secondary types it now holds, which is why types the callback
                // appends can be resolved once this call returns.
                OptionDSLKt.onOptions(request, init);
                final KeyedFactory definition8 = new KeyedFactory(1);
                final BeanDefinition initial8 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AnalyticsEvent.class), null, definition8, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent2 = CoreUtils.createAndRegister(initial8, controller);
                final KoinDefinition request2 = new KoinDefinition(controller, parent2);
                OptionDSLKt.onOptions(request2, null);
                final KeyedFactory definition9 = new KeyedFactory(2);
                final BeanDefinition initial9 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchProvider.class), null, definition9, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent3 = CoreUtils.createAndRegister(initial9, controller);
                final KoinDefinition request3 = new KoinDefinition(controller, parent3);
                OptionDSLKt.onOptions(request3, null);
                // bind runs after onOptions and adds ColorSource to this definition, so the single
                // SearchProvider instance also answers ColorSource lookups.
                DefinitionBindingKt.bind(request3, Reflection.getOrCreateKotlinClass(ColorSource.class));
                final KeyedFactory definition10 = new KeyedFactory(3);
                final BeanDefinition initial10 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, definition10, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent4 = CoreUtils.createAndRegister(initial10, controller);
                final KoinDefinition request4 = new KoinDefinition(controller, parent4);
                OptionDSLKt.onOptions(request4, null);
                // Case 14 adds ThemeSource and sets _createdAtStart, so LanguageSource is the only
                // definition in this module flagged to be built when Koin starts instead of on
                // first lookup.
                final SetupFunction init2 = new SetupFunction(14);
                final IndexedFactory definition11 = new IndexedFactory(23);
                final BeanDefinition initial11 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LanguageSource.class), null, definition11, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent5 = CoreUtils.createAndRegister(initial11, controller);
                final KoinDefinition request5 = new KoinDefinition(controller, parent5);
                OptionDSLKt.onOptions(request5, init2);
                final KeyedFactory definition12 = new KeyedFactory(4);
                final BeanDefinition initial12 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LowMemoryCheck.class), null, definition12, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent6 = CoreUtils.createAndRegister(initial12, controller);
                final KoinDefinition request6 = new KoinDefinition(controller, parent6);
                OptionDSLKt.onOptions(request6, null);
                // Case 15 makes the PrefsSource singleton answer LayoutConfig lookups as well.
                final SetupFunction init3 = new SetupFunction(15);
                final IndexedFactory definition13 = new IndexedFactory(24);
                final BeanDefinition initial13 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PrefsSource.class), null, definition13, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent7 = CoreUtils.createAndRegister(initial13, controller);
                final KoinDefinition request7 = new KoinDefinition(controller, parent7);
                OptionDSLKt.onOptions(request7, init3);
                final KeyedFactory definition15 = new KeyedFactory(5);
                final BeanDefinition initial15 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RemoteFontDownloader.class), null, definition15, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent9 = CoreUtils.createAndRegister(initial15, controller);
                final KoinDefinition request9 = new KoinDefinition(controller, parent9);
                OptionDSLKt.onOptions(request9, null);
                final DefinitionFactory definition16 = new DefinitionFactory(18);
                // Like SharedPreferences above, PackageManager is a plain singleton built by its
                // DefinitionFactory with no extra lookup types.
                final BeanDefinition initial16 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PackageManager.class), null, definition16, Kind.Singleton, CollectionsKt.emptyList());
                controller.indexPrimaryType(new SingleInstanceFactory(initial16));
                // Case 17 appends ActivityHost in the callback and the bind below then appends
                // PageHost, so RateActivityHost ends up with the secondary types [ActivityHost,
                // PageHost] in that order.
                final SetupFunction init5 = new SetupFunction(17);
                final IndexedFactory definition17 = new IndexedFactory(26);
                final BeanDefinition initial17 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RateActivityHost.class), null, definition17, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent10 = CoreUtils.createAndRegister(initial17, controller);
                final KoinDefinition request10 = new KoinDefinition(controller, parent10);
                OptionDSLKt.onOptions(request10, init5);
                // The shared activity host is also the page host the app list presenter and the action tracker take.
                DefinitionBindingKt.bind(request10, Reflection.getOrCreateKotlinClass(app.launcher.PageHost.class));
                // Case 18 appends two types in one callback, PermissionHolder2 and then
                // PermissionHolder, to the FeatureToggle definition.
                final SetupFunction init6 = new SetupFunction(18);
                final IndexedFactory definition18 = new IndexedFactory(27);
                final BeanDefinition initial18 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FeatureToggle.class), null, definition18, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent11 = CoreUtils.createAndRegister(initial18, controller);
                final KoinDefinition request11 = new KoinDefinition(controller, parent11);
                OptionDSLKt.onOptions(request11, init6);
                final DefinitionFactory definition19 = new DefinitionFactory(19);
                final BeanDefinition initial19 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PreferencesHolder.class), null, definition19, Kind.Singleton, CollectionsKt.emptyList());
                controller.indexPrimaryType(new SingleInstanceFactory(initial19));
                final DefinitionFactory definition20 = new DefinitionFactory(20);
                final BeanDefinition initial20 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, definition20, Kind.Singleton, CollectionsKt.emptyList());
                controller.indexPrimaryType(new SingleInstanceFactory(initial20));
                final KeyedFactory definition21 = new KeyedFactory(6);
                final BeanDefinition initial21 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LazyPurchaseState.class), null, definition21, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent12 = CoreUtils.createAndRegister(initial21, controller);
                final KoinDefinition request12 = new KoinDefinition(controller, parent12);
                OptionDSLKt.onOptions(request12, null);
                final KeyedFactory definition22 = new KeyedFactory(7);
                final BeanDefinition initial22 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WidgetSource.class), null, definition22, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent13 = CoreUtils.createAndRegister(initial22, controller);
                final KoinDefinition request13 = new KoinDefinition(controller, parent13);
                OptionDSLKt.onOptions(request13, null);
                // Case 19 adds BreakerHost to the AppCompatHost definition.
                final SetupFunction init7 = new SetupFunction(19);
                final IndexedFactory definition23 = new IndexedFactory(28);
                final BeanDefinition initial23 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppCompatHost.class), null, definition23, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent14 = CoreUtils.createAndRegister(initial23, controller);
                final KoinDefinition request14 = new KoinDefinition(controller, parent14);
                OptionDSLKt.onOptions(request14, init7);
                // Case 20 appends SettingsMarker and the bind below adds SettingsRepository, which
                // leaves PurchaseSource with [SettingsMarker, SettingsRepository].
                final SetupFunction init8 = new SetupFunction(20);
                final IndexedFactory definition24 = new IndexedFactory(29);
                final BeanDefinition initial24 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PurchaseSource.class), null, definition24, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent15 = CoreUtils.createAndRegister(initial24, controller);
                final KoinDefinition request15 = new KoinDefinition(controller, parent15);
                OptionDSLKt.onOptions(request15, init8);
                // The settings holder is also the observer list ApiClient2 and IconPackManager take.
                DefinitionBindingKt.bind(request15, Reflection.getOrCreateKotlinClass(SettingsRepository.class));
                // Marker6 is the only definition here built with a DeferredDefinitionFactory, but
                // it is declared the same direct way as the DefinitionFactory entries, with no
                // callback.
                final DeferredDefinitionFactory definition25 = new DeferredDefinitionFactory(21);
                final BeanDefinition initial25 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Marker6.class), null, definition25, Kind.Singleton, CollectionsKt.emptyList());
                controller.indexPrimaryType(new SingleInstanceFactory(initial25));
                // TimestampStore is the only KeyedFactory definition given a SetupFunction
                // callback; case 6 adds ThemeProvider to it.
                final SetupFunction init9 = new SetupFunction(6);
                final KeyedFactory definition26 = new KeyedFactory(0);
                final BeanDefinition initial26 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimestampStore.class), null, definition26, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent16 = CoreUtils.createAndRegister(initial26, controller);
                final KoinDefinition request16 = new KoinDefinition(controller, parent16);
                OptionDSLKt.onOptions(request16, init9);
                // AppConfigProvider ends up with four secondary types: case 7 appends AnswerMapper
                // and TimeProvider, and the two binds below add TimeSettings and ListenerProvider,
                // giving [AnswerMapper, TimeProvider, TimeSettings, ListenerProvider].
                final SetupFunction init10 = new SetupFunction(7);
                final IndexedFactory definition27 = new IndexedFactory(16);
                final BeanDefinition initial27 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppConfigProvider.class), null, definition27, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent17 = CoreUtils.createAndRegister(initial27, controller);
                final KoinDefinition request17 = new KoinDefinition(controller, parent17);
                OptionDSLKt.onOptions(request17, init10);
                // The launcher's clock is the time settings the calculator screen and the empty state take, and
                // the listener provider the listener registration has built first.
                DefinitionBindingKt.bind(request17, Reflection.getOrCreateKotlinClass(app.launcher.TimeSettings.class));
                DefinitionBindingKt.bind(request17, Reflection.getOrCreateKotlinClass(app.launcher.ListenerProvider.class));
                // Case 8 makes ArrivalFormatter answer PermissionChecker and TimeFormatter lookups
                // as well.
                final SetupFunction init11 = new SetupFunction(8);
                final IndexedFactory definition28 = new IndexedFactory(17);
                final BeanDefinition initial28 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ArrivalFormatter.class), null, definition28, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent18 = CoreUtils.createAndRegister(initial28, controller);
                final KoinDefinition request18 = new KoinDefinition(controller, parent18);
                OptionDSLKt.onOptions(request18, init11);
                // Case 9 adds WallpaperApi to the ArtSource definition.
                final SetupFunction init12 = new SetupFunction(9);
                final IndexedFactory definition29 = new IndexedFactory(18);
                final BeanDefinition initial29 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ArtSource.class), null, definition29, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent19 = CoreUtils.createAndRegister(initial29, controller);
                final KoinDefinition request19 = new KoinDefinition(controller, parent19);
                OptionDSLKt.onOptions(request19, init12);
                // Case 10 adds RegionSource to the DateSource definition.
                final SetupFunction init13 = new SetupFunction(10);
                final IndexedFactory definition30 = new IndexedFactory(19);
                final BeanDefinition initial30 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DateSource.class), null, definition30, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent20 = CoreUtils.createAndRegister(initial30, controller);
                final KoinDefinition request20 = new KoinDefinition(controller, parent20);
                OptionDSLKt.onOptions(request20, init13);
                // Case 11 adds ConfigSource to the ConfigHolder2 definition.
                final SetupFunction init14 = new SetupFunction(11);
                final IndexedFactory definition31 = new IndexedFactory(20);
                final BeanDefinition initial31 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConfigHolder2.class), null, definition31, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent21 = CoreUtils.createAndRegister(initial31, controller);
                final KoinDefinition request21 = new KoinDefinition(controller, parent21);
                OptionDSLKt.onOptions(request21, init14);
                // TokenClient is the last registration and, like every KeyedFactory entry except
                // TimestampStore, is given no SetupFunction callback.
                final KeyedFactory definition32 = new KeyedFactory(8);
                final BeanDefinition initial32 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TokenClient.class), null, definition32, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent22 = CoreUtils.createAndRegister(initial32, controller);
                final KoinDefinition request22 = new KoinDefinition(controller, parent22);
                OptionDSLKt.onOptions(request22, null);
                // This method only declares the definitions; Koin builds the singletons later, on
                // lookup or, for flagged ones, at start.
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                BeanDefinition state = (BeanDefinition) input;
                // plus returns a new list with the type appended and leaves the old one unchanged,
                // so the result has to be stored back with setSecondaryTypes; an empty list
                // becomes [ThemeProvider].
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(ThemeProvider.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                BeanDefinition state = (BeanDefinition) input;
                // The first append is stored before the second one reads the list, so both types
                // are kept.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(AnswerMapper.class)));
                // A worked trace: [] becomes [AnswerMapper], then [AnswerMapper, TimeProvider].
                // plus does not drop duplicates, so running this case twice on one definition
                // would list each type twice.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(TimeProvider.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                BeanDefinition state = (BeanDefinition) input;
                // Same two-step append as case 7, so PermissionChecker comes before TimeFormatter
                // in the list.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(PermissionChecker.class)));
                // The clock formatter is also the TimeFormatter CalendarWidget, LauncherViewModel and UsageBreakerNotifier resolve.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(TimeFormatter.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                BeanDefinition state = (BeanDefinition) input;
                // Adds WallpaperApi as an extra lookup type for the definition passed in.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(WallpaperApi.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                BeanDefinition state = (BeanDefinition) input;
                // Adds RegionSource as an extra lookup type for the definition passed in.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(RegionSource.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                BeanDefinition state = (BeanDefinition) input;
                // Adds ConfigSource as an extra lookup type for the definition passed in.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(ConfigSource.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                BeanDefinition state = (BeanDefinition) input;
                // Adds ReceiptSource as an extra lookup type for the definition passed in.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(ReceiptSource.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                BeanDefinition state = (BeanDefinition) input;
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(Analytics.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                BeanDefinition state = (BeanDefinition) input;
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(ThemeSource.class)));
                // Setting this flag does not create anything by itself; Koin queues the instance
                // when onOptions checks the flag after running this callback.
                state.set_createdAtStart(true);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                BeanDefinition state = (BeanDefinition) input;
                // Adds LayoutConfig as an extra lookup type for the definition passed in.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(LayoutConfig.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                BeanDefinition state = (BeanDefinition) input;
                // Appends HttpClientHolder, the class that case 5 also declares as a primary
                // singleton.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(HttpClientHolder.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                BeanDefinition state = (BeanDefinition) input;
                // Adds ActivityHost, the first of the two extra types RateActivityHost gets in
                // case 5.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(ActivityHost.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                BeanDefinition state = (BeanDefinition) input;
                // PermissionHolder2 is appended first, so it comes before PermissionHolder in the
                // list.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(PermissionHolder2.class)));
                // The permission holder the settings, accounts and breaker snapshot are handed is the same one.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(app.launcher.PermissionHolder.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                BeanDefinition state = (BeanDefinition) input;
                // Adds BreakerHost as an extra lookup type for the definition passed in.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(BreakerHost.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                BeanDefinition state = (BeanDefinition) input;
                // Adds SettingsMarker, which comes ahead of SettingsRepository for PurchaseSource
                // because the callback runs before the bind in case 5.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(SettingsMarker.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                BeanDefinition state = (BeanDefinition) input;
                // Adds ShortcutSource as an extra lookup type for the definition passed in.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(ShortcutSource.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                BeanDefinition state = (BeanDefinition) input;
                // Adds ActivityProvider as an extra lookup type for the definition passed in.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(ActivityProvider.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                BeanDefinition state = (BeanDefinition) input;
                // Adds WallpaperSource as an extra lookup type for the definition passed in.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(WallpaperSource.class)));
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                BeanDefinition state = (BeanDefinition) input;
                // Adds LauncherRepository as an extra lookup type for the definition passed in.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(LauncherRepository.class)));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                BeanDefinition state = (BeanDefinition) input;
                // Reached for every caseId without its own branch, including 0 to 4, 21 to 24 and
                // anything above 28, so an unlisted id appends CountrySource instead of failing.
                state.setSecondaryTypes(CollectionsKt.plus(state.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(CountrySource.class)));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
